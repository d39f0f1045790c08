package app.graph;

/** Creates labels for items. */
public interface LabelFactory
{
    /**
     * Returns the label to attach to the given item.
     */
    NodeLabel createLabel(Item item);
}
