package app.graph;

import app.reflect.Graph;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The elements that stand for the nodes of a model in several graphs: the graphs, in the order
 * they were added, and for each graph a map from the model's nodes to its elements.
 */
class ModelElements {
    private final List graphs = new ArrayList();
    private final Map mapping = new HashMap();

    /**
     * Adds a graph whose elements stand for model nodes as the map tells.
     */
    void add(Graph graph, Map elements) {
        graphs.add(graph);
        mapping.put(graph, elements);
    }

    /**
     * The elements of the model node, one for each graph that has one.
     */
    Iterator iterator(Node model) {
        return new ModelElementIterator(this, model);
    }

    static List elementsOf(ModelElements elements) {
        return elements.graphs;
    }

    static Map getMapping(ModelElements elements) {
        return elements.mapping;
    }

    static Object mapElementOf(ModelElements elements, Map mapping, Node model, Graph graph) {
        return ((Map) mapping.get(graph)).get(model);
    }
}
