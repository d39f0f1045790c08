package app.graph;

import static org.junit.Assert.assertEquals;

import app.hierarchy.tree.HierarchyManager;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GroupTraversalTest {
    /**
     * Top nodes t, g, u; group g holds m and group h, which holds n. Edges m-t, m-h, n-t, u-n, t-u.
     */
    @Test
    public void walksNodesAndEdgesLeavingGroups() {
        Graph2D graph = new Graph2D();
        HierarchyManager manager = new HierarchyManager(graph);
        Node t = graph.createNode(), g = graph.createNode(), u = graph.createNode();
        Node m = graph.createNode(), h = graph.createNode(), n = graph.createNode();
        manager.convertToGroup(g);
        manager.convertToGroup(h);
        manager.setParent(m, g);
        manager.setParent(h, g);
        manager.setParent(n, h);
        Edge mt = graph.createEdge(m, t);
        graph.createEdge(m, h);
        Edge nt = graph.createEdge(n, t);
        graph.createEdge(u, n);
        graph.createEdge(t, u);

        List walked = new ArrayList();
        for (GroupTraversal walk = new GroupTraversal(manager, graph); walk.hasNext();) {
            walked.add(walk.next());
        }
        // An edge is walked right after its group only if its source is inside the group and its
        // target outside. u-n points into g, m-h stays inside it and t-u joins two top nodes, so
        // none of them is walked.
        assertEquals(Arrays.asList(new Object[] {t, g, mt, nt, u}), walked);

        // closed, g holds its own graph: m, h, and the edge from h's member n to m
        Edge nm = graph.createEdge(n, m);
        manager.closeFolder(g);
        walked.clear();
        // The closed folder's inner graph is walked as a graph of its own.
        for (GroupTraversal walk = new GroupTraversal(manager, manager.getInnerGraph(g)); walk.hasNext();) {
            walked.add(walk.next());
        }
        assertEquals(Arrays.asList(new Object[] {m, h, nm}), walked);
    }
}
