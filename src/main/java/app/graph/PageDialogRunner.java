package app.graph;

/**
 * Shows the page dialog of an action off the calling thread.
 */
class PageDialogRunner implements Runnable {
    private final PageSetupAction action;

    PageDialogRunner(PageSetupAction action, PrintPreview preview) {
        this.action = action;
    }

    public void run() {
        // Blocks the thread it runs on until the page dialog closes.
        action.showPageDialog();
    }
}
