package app.graph;

import app.layout.LayoutConfig;

/**
 * Runs a layouter on a graph of the view.
 */
public class LayoutExecutor {
    private boolean blocking;

    /**
     * Blocking, {@link #execute} returns when the layout is done; otherwise the layout runs on a
     * thread of its own.
     */
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void execute(final Graph2D graph, final LayoutConfig layouter) {
        Runnable layout = new Runnable() {
            public void run() {
                layouter.doLayout(graph);
            }
        };
        if (blocking) {
            layout.run();
        } else {
            new Thread(layout).start();
        }
    }
}
