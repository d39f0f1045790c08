/*
 * Immutable event with an edit mode as its source, plus a label, a mouse button, x and y
 * coordinates and the shift-key state; every value is set once in the constructor.
 */
package app.graph;

import java.util.EventObject;

/**
 * Fixed event. EventObject throws IllegalArgumentException for a null mode; keeping it in a typed
 * field spares getMode a cast.
 */
public class ViewEvent extends EventObject {
    private final EditMode mode;
    private final GraphLabel label;
    private final int button;
    private final double x;
    private final double y;
    private final boolean shiftDown;

    /**
     * Passing mode to super makes it the event source, so getSource and getMode return the same
     * object. The coordinates are stored as given.
     */
    public ViewEvent(EditMode mode, GraphLabel label, int button, double x, double y, boolean shiftDown) {
        super(mode);
        this.mode = mode;
        this.label = label;
        this.button = button;
        this.x = x;
        this.y = y;
        this.shiftDown = shiftDown;
    }

    public EditMode getMode() {
        return this.mode;
    }

    public GraphLabel getLabel() {
        return this.label;
    }

    public int getButton() {
        return this.button;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public boolean isShiftDown() {
        return this.shiftDown;
    }

}
