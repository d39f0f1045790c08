package app.graph.layout.support;

import app.graph.routing.RoutingState;
import app.layout.EdgeLabelModel;
import app.layout.LayoutGraph;
import app.reflect.EdgeMap;
import app.reflect.NodeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The state an edge router keeps while it runs on the faces of a {@link RoutingState}: the lists of
 * contexts per edge, the contexts collected from them and the order they are taken in.
 */
public abstract class AbstractEdgeRouter {
    protected EdgeMap edgeLists;
    protected RoutingState routingState;
    protected int mode;
    protected LayoutGraph graph;
    protected NodeMap nodeMap;
    protected EdgeLabelModel model;
    /**
     * The key the node map is published under.
     */
    protected Object dataKey = getClass();
    protected Collection contexts = new ArrayList();
    /**
     * Null until set.
     */
    protected List order;

    /**
     * The collected contexts in the order they were collected.
     */
    protected List computeOrder() {
        // A copy, so changes to the returned list leave contexts as it is.
        return new ArrayList(contexts);
    }
}
