package app.event;

import java.util.EventObject;

/**
 * Tells the listeners of a changing view what happened: the type 0 asks for a repaint, 3 and 4
 * tell that the repaint area is no longer known.
 */
public class UpdateEvent extends EventObject {
    private final int type;

    public UpdateEvent(Object source, int type) {
        super(source);
        // The type is fixed when the event is made; listeners branch on the codes named above.
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
