package L.j;

import app.reflect.ItemList;

/**
 * Another name of {@link ItemList}, which it extends.
 */
public class L_2 extends ItemList {
    public j W_8() {
        return new CursorView(cursor());
    }
}
