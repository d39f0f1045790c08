package app.graph;

/**
 * Finds the handle of a node at a point.
 */
public interface HotSpotListener {
    /**
     * The id of the handle at (x, y), or 8 for none.
     */
    byte hotSpotAt(Item node, double x, double y);
}
