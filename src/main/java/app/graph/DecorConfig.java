package app.graph;

/** Creates labels for items. */
public interface DecorConfig
{
    /**
     * Returns the label to attach to the given item.
     */
    NodeLabel createLabel(Item data);
}
