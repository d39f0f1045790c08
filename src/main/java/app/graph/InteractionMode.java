package app.graph;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;

/**
 * A mode of a view: once added to a view ({@link NodeContext#addViewMode}) it hears the view's
 * mouse and key events, and acts on them while it is active. It keeps the last move, drag and
 * press or release, so that a change of a modifier key replays the last move or drag
 * ({@link MouseSynthKeyListener}).
 */
public abstract class InteractionMode implements MouseInputListener, KeyListener {
    protected NodeContext view;
    /**
     * The component the mode hears, whose key listeners the key tracker joins.
     */
    JComponent component;
    MouseEvent lastMoveEvent;
    MouseEvent lastDragEvent;
    MouseEvent lastHandledEvent;
    /**
     * The key whose release ends the mode (see trackedKeyReleased), 0 for none.
     */
    int trackedKey;
    /**
     * Whether the mode's modifier counts when it is up rather than down.
     */
    boolean modifierInverted;
    private boolean active;
    private boolean busy;
    private MouseSynthKeyListener keyTracker;

    public boolean isActive() {
        return active;
    }

    /**
     * Turns the mode on or off. While it is on, a key tracker hears the component's keys; it leaves
     * at the first key released after the mode turned off.
     */
    public void activate(boolean active) {
        this.active = active;
        if (active && keyTracker == null) {
            keyTracker = new MouseSynthKeyListener(this);
            component.addKeyListener(keyTracker);
        }
    }

    /**
     * The modifiers whose change replays the last mouse event: shift.
     */
    public int getModifierMask() {
        return InputEvent.SHIFT_MASK;
    }

    /**
     * Called when the tracked key is released while no button is down: the mode turns off.
     */
    void trackedKeyReleased() {
        activate(false);
    }

    static boolean isModifierInverted(InteractionMode mode) {
        return mode.modifierInverted;
    }

    /**
     * Whether a mouse button is down.
     */
    static boolean isBusy(InteractionMode mode) {
        return mode.busy;
    }

    static boolean isTracking(InteractionMode mode) {
        return mode.active;
    }

    static int trackedKeyOf(InteractionMode mode) {
        return mode.trackedKey;
    }

    static void setKeyTracker(InteractionMode mode, MouseSynthKeyListener keyTracker) {
        mode.keyTracker = keyTracker;
    }

    /**
     * The world x of the event.
     */
    double toWorldX(MouseEvent e) {
        return view.toWorldX(e.getX());
    }

    double toWorldY(MouseEvent e) {
        return view.toWorldY(e.getY());
    }

    public void mousePressed(MouseEvent e) {
        busy = true;
        lastHandledEvent = e;
    }

    public void mouseReleased(MouseEvent e) {
        busy = false;
        lastHandledEvent = e;
    }

    public void mouseDragged(MouseEvent e) {
        lastDragEvent = e;
    }

    public void mouseMoved(MouseEvent e) {
        lastMoveEvent = e;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }
}
