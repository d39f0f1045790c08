package app.graphml.io.output;

import app.graphml.io.GraphmlScope;
import app.reflect.DataHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph to write, to which the element handlers attach the attributes written with it.
 */
public class GraphElement {
    private final DataHandler graph;
    private final List attributes = new ArrayList();

    public GraphElement(DataHandler graph) {
        this.graph = graph;
    }

    public DataHandler getGraph() {
        return graph;
    }

    /**
     * The attribute is written as a key for the scope, with data for each element in it.
     */
    public void attach(GraphAttribute attribute, GraphmlScope scope) {
        attribute.setScope(scope);
        attributes.add(attribute);
    }

    List getAttributes() {
        return attributes;
    }
}
