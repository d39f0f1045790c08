package app.layout.algorithms;

import app.graph.Graph2D;
import app.graph.LayoutExecutor;
import app.graph.NodeContext;
import app.layout.LayoutConfig;
import app.options.Options;
import app.reflect.DataProvider;

import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * A layout module: a named layout of a view's graph, set up by its options. {@link #run} calls
 * prepare, doLayout and reset in turn.
 */
public abstract class LayoutAlgorithm {
    private final String name;
    private Options options;
    private Graph2D graph;
    private NodeContext view;
    private final HashMap backups = new HashMap();

    protected LayoutAlgorithm(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The options of the module, made by {@link #createOptions} when first asked for.
     */
    public Options getOptions() {
        // Made once and kept; later calls return the same options.
        if (options == null) {
            options = createOptions();
        }
        return options;
    }

    protected Options createOptions() {
        return new Options(name);
    }

    public void prepare() {
    }

    protected abstract void doLayout();

    public void reset() {
    }

    /**
     * Lays out the graph, shown in the view, or in no view if it is null. The view is refreshed
     * afterwards, on the event thread.
     */
    public void run(Graph2D graph, NodeContext view) {
        // Set before prepare, so all three steps can read them through getGraph and getView.
        this.graph = graph;
        this.view = view;
        prepare();
        doLayout();
        // Runs only when doLayout returns normally; an exception skips reset and the refresh.
        reset();
        if (view != null) {
            // The refresh is queued and happens after run returns; with a null view nothing is
            // queued.
            SwingUtilities.invokeLater(new LayoutRunnable(new LayoutFrame(view)));
        }
    }

    public Graph2D getGraph() {
        return graph;
    }

    public NodeContext getView() {
        return view;
    }

    /**
     * Runs the layouter on the graph and returns when it is done.
     */
    protected void runLayouter(LayoutConfig layouter) {
        LayoutExecutor executor = new LayoutExecutor();
        // Blocking, so the layout is in the graph before the caller goes on.
        executor.setBlocking(true);
        executor.execute(graph, layouter);
    }

    /**
     * Keeps the provider that the graph holds under the key, for {@link #restoreDataProvider}.
     */
    protected void backupDataProvider(Graph2D graph, Object key) {
        // One backup per key: backing up the same key again replaces the first. A missing provider
        // is kept as null.
        backups.put(key, graph.getDataProvider(key));
    }

    /**
     * Gives the graph back the provider kept under the key, or none if it had none.
     */
    protected void restoreDataProvider(Graph2D graph, Object key) {
        // Removed, so each backup is given back once; a restore with no backup removes the graph's
        // provider.
        DataProvider provider = (DataProvider) backups.remove(key);
        if (provider != null) {
            graph.addDataProvider(key, provider);
        } else {
            graph.removeDataProvider(key);
        }
    }
}
