package app.graph;

import app.reflect.ItemList;

/**
 * The bends of an edge realizer, {@link BendPoint}s from source to target.
 */
public class BendList extends ItemList {
}
