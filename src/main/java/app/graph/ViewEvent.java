package app.graph;

import java.util.EventObject;

/**
 * Fixed event. EventObject throws IllegalArgumentException for a null document; keeping it in a
 * typed field spares getDocument a cast.
 */
public class ViewEvent extends EventObject {
    private final EditMode source;
    private final GraphLabel view;
    private final int button;
    private final double x;
    private final double y;
    private final boolean shiftDown;

    public ViewEvent(EditMode doc, GraphLabel vc, int button, double d, double d2, boolean shiftDown) {
        super(doc);
        this.source = doc;
        this.view = vc;
        this.button = button;
        this.x = d;
        this.y = d2;
        this.shiftDown = shiftDown;
    }

    public EditMode getDocument() {
        return this.source;
    }

    public GraphLabel getView() {
        return this.view;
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
