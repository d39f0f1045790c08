package graph.base;

import app.reflect.ItemList;

/**
 * Another name of {@link ItemList}.
 */
public class CellList extends ItemList {
}
