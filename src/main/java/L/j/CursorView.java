package L.j;

import app.reflect.Cursor;

/**
 * A cursor of a graph or a list under the names the bus routing calls.
 */
class CursorView implements C, y {
    private final Cursor cursor;

    CursorView(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean W_7() {
        return cursor.ok();
    }

    public void j() {
        cursor.next();
    }

    public Object W_5() {
        return cursor.current();
    }

    public b W_9() {
        return (b) cursor.current();
    }

    public w W_8() {
        return (w) cursor.current();
    }
}
