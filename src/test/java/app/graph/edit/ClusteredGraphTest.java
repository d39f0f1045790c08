/*
 * Exercises the cluster tools on a LayoutGraph where two group nodes each hold three members.
 * GraphEditor contracts and expands edges that cross clusters and hides a cluster's edges.
 * GraphStateTracker splits a face route by a chord. GraphConnector adds edges so each cluster is
 * connected or biconnected. EdgeListRouter hands an edge's side constraints to its child edges.
 * The grouping comes from three data providers, which are registered on the graph just before each
 * NodeHierarchy is built.
 */
package app.graph.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.OptimizationContext;
import app.graph.layout.hierarchy.tree.NodeHierarchy;
import app.graph.routing.Route;
import app.graph.routing.RoutingState;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.grouping.GroupKeys;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.util.Mapper;
import app.util.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/**
 * A graph with two clusters: group node a holds a1, a2, a3 and group node b holds b1, b2, b3.
 */
public class ClusteredGraphTest {
    private final LayoutGraph graph = new LayoutGraph();
    /**
     * Maps each member to its group node; the hierarchy reads it through GroupKeys.PARENT_ID_KEY.
     */
    private final Mapper parents = Maps.fromMap(new HashMap());
    /**
     * Marks group nodes with true; the hierarchy reads it through GroupKeys.GROUP_KEY.
     */
    private final Mapper groups = Maps.fromMap(new HashMap());
    /**
     * Field initializers run in declaration order, so graph, parents and groups already exist when
     * group() and member() run here.
     */
    private final Node a = group();
    private final Node b = group();
    private final Node a1 = member(a), a2 = member(a), a3 = member(a);
    private final Node b1 = member(b), b2 = member(b), b3 = member(b);

    private Node group() {
        Node v = graph.createNode();
        groups.setBool(v, true);
        return v;
    }

    private Node member(Node group) {
        Node v = graph.createNode();
        parents.set(v, group);
        return v;
    }

    /**
     * Each node serves as its own id. Tests that add groups or members create them before calling
     * this.
     */
    private NodeHierarchy hierarchy() {
        graph.addDataProvider(GroupKeys.NODE_ID_KEY, new Mapper() {
            public Object get(Object node) {
                return node;
            }
        });
        graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parents);
        graph.addDataProvider(GroupKeys.GROUP_KEY, groups);
        return new NodeHierarchy(graph);
    }

    @Test
    public void contractingLeavesOneEdgeBetweenTheRepresentativesAndExpandingRestoresTheOriginal() {
        Edge inner = graph.createEdge(a1, a2);
        Edge across = graph.createEdge(a3, b1);
        GraphEditor editor = new GraphEditor(graph, hierarchy());
        // Contracting keeps the inner edge a1-a2. It hides a3-b1 and replaces it with one edge
        // from representative a to representative b, which getMappedEdge links back to the hidden
        // edge.
        editor.contractEdges();
        assertEquals(1, editor.getEdges().size());
        Edge contracted = editor.getEdges().firstEdge();
        assertSame(a, contracted.source());
        assertSame(b, contracted.target());
        assertSame(across, editor.getMappedEdge(contracted));
        assertTrue(across.isHidden());
        assertFalse(inner.isHidden());

        // Expanding shows the hidden edge again and removes the contracted edge from the graph, so
        // getGraph gives null and two edges remain.
        editor.expandEdges();
        assertFalse(across.isHidden());
        assertNull(contracted.getGraph());
        assertEquals(2, graph.edgeCount());
    }

    @Test
    public void attachingAClusterHidesItsEdgesAndDetachingShowsThem() {
        Edge inner = graph.createEdge(a1, a2);
        Edge other = graph.createEdge(b1, b2);
        NodeHierarchy hierarchy = hierarchy();
        GraphEditor editor = new GraphEditor(graph, hierarchy);
        // Edges are first assigned to their clusters. Attaching a's tree node then hides a1-a2,
        // but not b1-b2 in the other cluster.
        editor.assignEdgesToClusters();
        editor.attachNode(hierarchy.getTreeNode(a));
        assertTrue(inner.isHidden());
        assertFalse(other.isHidden());
        editor.detachNode(hierarchy.getTreeNode(a));
        assertFalse(inner.isHidden());
    }

    /**
     * The face a1 a2 b1 b2 is split by the edge a1 b1, laid between the edges to b2 and to a2.
     */
    @Test
    public void trackerRoutesFollowASplitFace() {
        GraphStateTracker tracker = new GraphStateTracker(graph, hierarchy());
        RoutingState state = new RoutingState(graph);
        tracker.setState(state);
        Edge e1 = graph.createEdge(a1, a2);
        Edge e2 = graph.createEdge(a2, b1);
        Edge e3 = graph.createEdge(b1, b2);
        Edge e4 = graph.createEdge(b2, a1);
        for (Edge e : new Edge[] {e1, e2, e3, e4}) {
            tracker.createMirrorEdge(e);
        }
        // buildRoute starts at e1 with a boolean array sized to the current edge count, and walks
        // the cycle a1, a2, b1, b2 in edge order.
        Route face = state.buildRoute(e1, null, new boolean[graph.edgeCount()]);
        assertArrayEquals(new Edge[] {e1, e2, e3, e4}, face.toEdgeArray());

        Edge chord = graph.createEdge(a1, b1);
        Edge mirror = tracker.createMirrorEdge(chord);
        // The chord a1-b1 splits the face. One half closes b1, b2, a1 with the chord, e3 and e4.
        // The other half closes a1, a2, b1 with the mirror, e1 and e2. Both halves replace the
        // face in state.routes, and e1 now belongs to the second half.
        Route[] halves = tracker.splitEdge(face, chord);
        assertArrayEquals(new Edge[] {chord, e3, e4}, halves[0].toEdgeArray());
        assertArrayEquals(new Edge[] {mirror, e1, e2}, halves[1].toEdgeArray());
        assertEquals(Arrays.asList(halves), state.routes);
        assertSame(halves[1], tracker.getRouteFor(e1));
    }

    @Test
    public void connectorConnectsOrBiconnectsEachClusterAndRefusesOtherModes() {
        graph.createEdge(a1, a2);
        graph.createEdge(b1, b2);
        Edge across = graph.createEdge(a3, b3);
        NodeHierarchy hierarchy = hierarchy();
        // Mode 0 connects each cluster. Every added edge joins two nodes with the same tree
        // parent, so the edge a3-b3 across the clusters stays visible, while a3 and b3 each get
        // linked into their own cluster.
        EdgeList added = new GraphConnector(graph, 0).connect(hierarchy);
        for (EdgeCursor ec = added.edges(); ec.ok(); ec.next()) {
            assertSame(hierarchy.getTreeNode(ec.edge().source()).getParent(),
                    hierarchy.getTreeNode(ec.edge().target()).getParent());
        }
        assertTrue(a3.getEdge(a1) != null || a3.getEdge(a2) != null);
        assertTrue(b3.getEdge(b1) != null || b3.getEdge(b2) != null);
        assertFalse(across.isHidden());

        // Mode 1 biconnects, so cluster a ends up closed into the triangle a1, a2, a3.
        new GraphConnector(graph, 1).connect(hierarchy);
        assertNotNull(a1.getEdge(a2));
        assertNotNull(a2.getEdge(a3));
        assertNotNull(a3.getEdge(a1));

        try {
            // Mode 2 is rejected with a RuntimeException that carries this message.
            new GraphConnector(graph, 2).connect(hierarchy);
            fail();
        } catch (RuntimeException ex) {
            assertEquals("Bad connection mode!", ex.getMessage());
        }
    }

    /**
     * a1-a2-a3 and b1-b2-b3 are connected and a3-b1 joins a and b: only c's two parts and the top
     * level, where c and x stand alone, lack edges.
     */
    @Test
    public void connectorAddsOnlyTheEdgesEachClusterLacks() {
        Node c = group();
        Node c1 = member(c), c2 = member(c), c3 = member(c), c4 = member(c);
        Node x = graph.createNode();
        graph.createEdge(a1, a2);
        graph.createEdge(a2, a3);
        graph.createEdge(b1, b2);
        graph.createEdge(b2, b3);
        graph.createEdge(c1, c2);
        graph.createEdge(c3, c4);
        graph.createEdge(a3, b1);
        NodeHierarchy hierarchy = hierarchy();
        // Clusters a and b are already connected, and a3-b1 already joins a and b at the top
        // level. Cluster c has the two parts {c1, c2} and {c3, c4}, which need 1 edge. At the top
        // level, {a, b}, c and x need 2 edges. That makes 3 in all, and no edge a-b.
        EdgeList added = new GraphConnector(graph, 0).connect(hierarchy);
        assertEquals(3, added.size());
        for (EdgeCursor ec = added.edges(); ec.ok(); ec.next()) {
            Object parent = hierarchy.getTreeNode(ec.edge().source()).getParent();
            assertTrue(parent == hierarchy.getTreeNode(c) || parent == hierarchy.getRoot());
        }
        assertNull(a.getEdge(b));
    }

    @Test
    public void edgeListRouterGivesSideOneToTheFirstChildEdgeAndSideTwoToTheLast() {
        Edge e = graph.createEdge(a, b);
        EdgeList children = new EdgeList(graph.createEdge(a, a1));
        children.add(graph.createEdge(a1, b1));
        children.add(graph.createEdge(b1, b));
        GraphStateTracker tracker = new GraphStateTracker(graph, hierarchy());
        RoutingState state = new RoutingState(graph);
        tracker.setState(state);
        tracker.setChildList(e, children);
        OptimizationContext one = context(1);
        OptimizationContext two = context(2);
        OptimizationContext four = context(4);
        EdgeMap lists = graph.createEdgeMap();
        // Three contexts, for sides 4, 2 and 1, are attached to e in that order. Each is a
        // distinct object, so the lists can be compared entry by entry.
        lists.set(e, new ArrayList(Arrays.asList(new Object[] {four, two, one})));

        // Only e is processed. Its list is read from lists, and the lists of its child edges are
        // written into the same map.
        new EdgeListRouter(lists).processSubgraph(tracker, state, null, new EdgeList(e));
        Edge[] edges = children.toEdgeArray();
        // From [four, two, one], the first child gets [one], the middle child keeps [four], and
        // the last child gets [two].
        assertEquals(Arrays.asList(new Object[] {one}), lists.get(edges[0]));
        assertEquals(Arrays.asList(new Object[] {four}), lists.get(edges[1]));
        assertEquals(Arrays.asList(new Object[] {two}), lists.get(edges[2]));
    }

    /**
     * Wraps a port constraint on the given side number, so each test context carries one side.
     */
    private static OptimizationContext context(int side) {
        return new OptimizationContext(PortConstraint.create((byte) side, false));
    }
}
