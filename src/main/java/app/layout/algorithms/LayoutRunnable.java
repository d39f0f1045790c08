/*
 * Runnable that, when run, fetches the frame's target through LayoutFrame.getTarget and refreshes
 * it.
 */
package app.layout.algorithms;

class LayoutRunnable implements Runnable {
	
	private final LayoutFrame layoutFrame;

    LayoutRunnable(LayoutFrame layoutFrame) {
        this.layoutFrame = layoutFrame;
    }

    public void run() {
    	LayoutFrame.getTarget(layoutFrame).refresh();
    }
	
}
