package app.graphml.io.output;

/**
 * A write event: the item being written (the graph, a node, an edge, or the attribute of a key
 * or data element).
 */
public class GraphmlEvent {
    private final WriteContext context;
    /**
     * The graph for document and graph events, a node or edge for theirs, the attribute for key
     * and data events.
     */
    private final Object item;

    GraphmlEvent(WriteContext context, Object item) {
        this.context = context;
        this.item = item;
    }

    public WriteContext getContext() {
        return context;
    }

    public Object getItem() {
        return item;
    }
}
