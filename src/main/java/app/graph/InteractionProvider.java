package app.graph;

/**
 * Gives the interaction that handles events at a point of a view, over an item or none.
 */
public interface InteractionProvider {
    /**
     * Returns the interaction for the item (null if none lies under the point) at the world point,
     * or null.
     */
    Interaction findHandler(Item item, NodeContext view, double x, double y, InteractionInfo info);
}
