package app.graph;

import java.beans.PropertyChangeEvent;

/**
 * A property of an element of a {@link Graph2D} changed: "realizer" of a node or edge, "text" of
 * a label.
 */
public class GraphEvent extends PropertyChangeEvent {
    private final Graph2D graph;

    public GraphEvent(Graph2D graph, Object source, String property, Object oldValue, Object newValue) {
        super(source, property, oldValue, newValue);
        // The graph is kept apart from the source, which is the element whose property changed.
        this.graph = graph;
    }

    public Graph2D getGraph() {
        return graph;
    }
}
