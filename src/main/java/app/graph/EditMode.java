package app.graph;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * The mode that edits a graph with the mouse. The interactions that its providers give for the
 * item under the pointer get the events first, then the one that the item gives if it is a
 * provider itself (for a realizer made of items, its primary item). Otherwise a pressed edge label
 * is dragged: on release its model places it where it was dropped, snapping while shift is held,
 * and Escape leaves it where it was.
 */
public class EditMode extends InteractionMode {
    private final ArrayList providers = new ArrayList();
    private Interaction interaction;
    private MoveListener moveListener;
    private EdgeLabel movedLabel;
    private MoveHandle handle;

    public void addProvider(InteractionProvider provider) {
        providers.add(provider);
    }

    /**
     * The mode shows the outline of a moved label.
     */
    public boolean showsHandles() {
        return true;
    }

    public MoveHandle createHandle() {
        handle = new MoveHandle();
        return handle;
    }

    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        // A press that an interaction takes never starts a label drag, and a drag already under
        // way is not restarted by a second press.
        if (!dispatch(e) && isActive() && moveListener == null) {
            movedLabel = labelAt(toWorldX(e), toWorldY(e));
            if (movedLabel != null) {
                // The handler is built from the label's own model, so the drop position is worked
                // out by that model.
                moveListener = new EdgeMoveHandler(movedLabel.getModel());
                moveListener.onMoveStart(event(e));
            }
        }
    }

    public void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
        dispatch(e);
    }

    public void mouseMoved(MouseEvent e) {
        super.mouseMoved(e);
        dispatch(e);
    }

    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
        if (!dispatch(e) && moveListener != null) {
            moveListener.onMoveEnd(event(e));
            endMove();
        }
    }

    public void mouseClicked(MouseEvent e) {
        dispatch(e);
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE && moveListener != null) {
            // A key event has no world position, so the cancel uses the position of the last mouse
            // event the mode handled.
            moveListener.onMoveCancel(event(lastHandledEvent));
            endMove();
        }
    }

    private ViewEvent event(MouseEvent e) {
        return new ViewEvent(this, movedLabel, e.getButton(), toWorldX(e), toWorldY(e), e.isShiftDown());
    }

    /**
     * Clears every part of the drag state so the next press can start a new one, then repaints so
     * the moved outline disappears.
     */
    private void endMove() {
        if (handle != null) {
            handle.finish();
        }
        handle = null;
        moveListener = null;
        movedLabel = null;
        view.getGraph().updateView();
    }

    /**
     * Hands the event to the active interaction, or to the first that a provider gives for the
     * point and that accepts it. Returns whether one took it.
     */
    private boolean dispatch(MouseEvent e) {
        if (!isActive()) {
            return false;
        }
        Mouse2DEvent event = new Mouse2DEvent(view, toWorldX(e), toWorldY(e), e);
        // An interaction that went inactive is dropped here. While a label drag runs, no new
        // interaction is looked up, so the drag keeps getting the release.
        if (interaction == null || !interaction.isActive()) {
            interaction = null;
            if (moveListener != null) {
                return false;
            }
            Item item = itemAt(event.getX(), event.getY());
            // For a node realizer the candidate is its primary item; any other item is asked as it
            // is.
            Object own = item instanceof AbstractNodeRealizer ? ((AbstractNodeRealizer) item).getItem() : item;
            // The loop runs one step past the providers: the registered providers are asked in
            // order first, and the item itself last. The first handler that is enabled and accepts
            // the event wins and is activated.
            for (int i = 0; i <= providers.size() && interaction == null; i++) {
                Object provider = i < providers.size() ? providers.get(i) : own;
                Interaction handler = provider instanceof InteractionProvider
                        ? ((InteractionProvider) provider).findHandler(item, view, event.getX(), event.getY(), null) : null;
                if (handler != null && handler.isEnabled() && handler.accepts(event)) {
                    interaction = handler;
                    interaction.activate();
                }
            }
            if (interaction == null) {
                return false;
            }
        }
        interaction.handleEvent(event);
        return true;
    }

    /**
     * The topmost node realizer at the world point, or null.
     */
    private Item itemAt(double x, double y) {
        Item hit = null;
        for (NodeCursor nc = view.getGraph().nodes(); nc.ok(); nc.next()) {
            Item item = view.getGraph().getNodeRealizer(nc.node());
            // Later nodes overwrite earlier hits, so the last node in node order that contains the
            // point is returned.
            if (item.contains(x, y)) {
                hit = item;
            }
        }
        return hit;
    }

    private EdgeLabel labelAt(double x, double y) {
        for (EdgeCursor ec = view.getGraph().edges(); ec.ok(); ec.next()) {
            EdgeView edge = view.getGraph().getEdgeRealizer(ec.edge());
            for (int i = 0; i < edge.getLabelCount(); i++) {
                // The first matching label in edge order wins.
                if (edge.getLabel(i).contains(x, y)) {
                    return edge.getLabel(i);
                }
            }
        }
        return null;
    }
}
