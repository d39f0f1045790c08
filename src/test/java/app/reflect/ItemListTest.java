/*
 * Tests ItemList's cell-based insertion, cyclic access, search, sorting and removal through one
 * sequence of calls.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;

public class ItemListTest {
    @Test
    public void cellsKeepTheirPlaceThroughInsertRemoveAndSort() {
        ItemList list = new ItemList();
        ListCell b = list.addLast("b");
        list.addFirst("a");
        ListCell d = list.insertAfter("d", b);
        list.insertBefore("c", d);
        // A null cell for insertAfter puts z at the front.
        list.insertAfter("z", null);
        assertArrayEquals(new Object[] {"z", "a", "b", "c", "d"}, list.toArray());
        // The cyclic predecessor of the first cell is the last cell, d.
        assertSame(d, list.cyclicPred(list.firstCell()));
        assertEquals(3, list.indexOf("c"));
        assertNull(list.findCell("y"));

        list.removeCell(list.findCell("z"));
        // With z gone, sorting in reverse order turns a, b, c, d into d, c, b, a.
        list.sort(Collections.reverseOrder());
        assertArrayEquals(new Object[] {"d", "c", "b", "a"}, list.toArray());
        assertSame("d", list.popFirst());
        assertSame("a", list.popLast());
        // popFirst and popLast leave c, b, and a fresh cursor points at c, so removing there
        // leaves only b.
        list.removeAt(list.cursor());
        assertArrayEquals(new Object[] {"b"}, list.toArray());
        assertSame(list.firstCell(), list.lastCell());
    }
}
