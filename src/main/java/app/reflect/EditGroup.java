package app.reflect;

import java.util.ArrayList;

/**
 * Edits kept in the order they were made.
 */
public class EditGroup {
    private final ArrayList edits = new ArrayList();

    public void add(Edit edit) {
        edits.add(edit);
    }

    public Cursor iterator() {
        // The cursor walks a copy of the edits in the order they were added.
        return new ArrayCursor(edits.toArray());
    }
}
