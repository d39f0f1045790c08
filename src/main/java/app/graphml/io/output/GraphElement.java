package app.graphml.io.output;

import app.graphml.io.GraphmlScope;
import app.reflect.Graph;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph to write, to which the element handlers attach the attributes written with it.
 */
public class GraphElement {
    private final Graph graph;
    /**
     * Kept in attach order; the writer numbers keys by position, so the first attribute attached
     * becomes d0.
     */
    private final List attributes = new ArrayList();

    public GraphElement(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * The attribute is written as a key for the scope, with data for each element in it.
     */
    public void attach(GraphAttribute attribute, GraphmlScope scope) {
        // The scope is stored on the attribute itself, so attaching one attribute twice leaves
        // both entries with the later scope.
        attribute.setScope(scope);
        attributes.add(attribute);
    }

    List getAttributes() {
        return attributes;
    }
}
