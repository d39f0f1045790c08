package app.graph;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class MouseSynthKeyListener implements KeyListener {
    private final InteractionMode owner;

    MouseSynthKeyListener(InteractionMode owner) {
        this.owner = owner;
    }

    /**
     * Replays the last recorded drag and/or move with the key event's modifiers, so pressing or
     * releasing a modifier without moving the mouse still reaches the mode's mouse handlers.
     */
    private void synthesize(KeyEvent e) {

        if (!owner.isActive()) {
            return;
        }

        // The two tests are combined with XOR: synthesis runs when the mask modifier is down and
        // the mode is not inverted, or when it is up and the mode is inverted.
        boolean synthesize = (e.getModifiers() & owner.getModifierMask()) != 0 != InteractionMode
                .isModifierInverted(owner);
        if (synthesize) {
            // A move or a drag must have been recorded, otherwise there is nothing to replay.
            if (owner.lastMoveEvent == null && owner.lastDragEvent == null) {
                return;
            }

            // The drag is replayed only if there is no move or it is newer than the last move, and
            // it is newer than the last handled event. The timestamp is one past the original, so
            // the replay counts as newer than it.
            if (owner.lastMoveEvent == null || owner.lastDragEvent != null
                    && owner.lastMoveEvent.getWhen() < owner.lastDragEvent.getWhen()) {
                synthesize = owner.lastHandledEvent == null
                        || owner.lastHandledEvent.getWhen() < owner.lastDragEvent.getWhen();
                if (!synthesize) {
                    return;
                }

                owner.mouseDragged(new MouseEvent(owner.lastDragEvent.getComponent(),
                        owner.lastDragEvent.getID(), owner.lastDragEvent.getWhen() + 1,
                        e.getModifiersEx(), owner.lastDragEvent.getX(),
                        owner.lastDragEvent.getY(), 0, false));
                if (!Item.altFlow) {
                    return;
                }
            }

            synthesize = owner.lastHandledEvent == null
                    || owner.lastHandledEvent.getWhen() < owner.lastMoveEvent.getWhen();
            if (synthesize) {
                owner.mouseMoved(new MouseEvent(owner.lastMoveEvent.getComponent(),
                        owner.lastMoveEvent.getID(), owner.lastMoveEvent.getWhen() + 1,
                        e.getModifiersEx(), owner.lastMoveEvent.getX(), owner.lastMoveEvent.getY(),
                        0, false));
            }
        }
    }

    public void keyTyped(final KeyEvent e) {
    }

    public void keyPressed(final KeyEvent e) {
        synthesize(e);
    }

    public void keyReleased(KeyEvent e) {
        synthesize(e);
        if (!InteractionMode.isBusy(owner) && InteractionMode.isTracking(owner)
                && InteractionMode.trackedKeyOf(owner) != 0
                && e.getKeyCode() == InteractionMode.trackedKeyOf(owner)) {
            owner.trackedKeyReleased();
        }
        // Once tracking has ended, the listener detaches itself from the component and clears the
        // mode's reference to it.
        if (!InteractionMode.isTracking(owner)) {
            owner.component.removeKeyListener(this);
            InteractionMode.setKeyTracker(owner, null);
        }
    }
}
