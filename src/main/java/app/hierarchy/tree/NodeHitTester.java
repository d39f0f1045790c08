package app.hierarchy.tree;

import app.graph.Item;

/**
 * Tells whether a point hits the part of a realizer that takes clicks.
 */
public interface NodeHitTester {
    /**
     * The point given by x and y is tested against the item.
     */
    boolean isHit(Item item, double x, double y);
}
