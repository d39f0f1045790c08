package app.graph;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Clears the active sub tool of an {@link InteractionTool} once that tool turns off, so that the
 * next event is offered to all tools again.
 */
class ActiveToolListener implements ChangeListener {
    private final InteractionTool owner;

    /**
     * The second argument is not used.
     */
    ActiveToolListener(InteractionTool owner, Object unused) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        SubTool tool = (SubTool) e.getSource();
        if (!tool.isActive()) {
            // The listener removes itself once the tool turns off, so later changes of that tool
            // no longer clear the owner's active tool.
            tool.removeChangeListener(this);
            InteractionTool.setActiveTool(owner, null);
        }
    }
}
