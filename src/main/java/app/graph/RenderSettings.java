package app.graph;

/**
 * How a view paints; in quick mode it may leave out details.
 */
public class RenderSettings {
    private boolean quickMode;

    public boolean isQuickMode() {
        return quickMode;
    }

    public void setQuickMode(boolean quickMode) {
        this.quickMode = quickMode;
    }
}
