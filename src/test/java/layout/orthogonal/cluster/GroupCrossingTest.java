/*
 * Builds the group layout from field initializers, then runs NodeSplitterTest's shared split,
 * layout, sizing and restore sequence on it. Group and parent data live in two hash-backed mappers
 * that both the helpers and the layout read, and each node is registered as its own id. The tests
 * check that consecutive points of the eight edges share an x or a y. They also check that
 * restoring removes every helper node and edge while keeping members inside their groups.
 */
package layout.orthogonal.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupKeys;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Mapper;
import app.util.Maps;
import graph.layout.orthogonal.cluster.model.ClusterStructure;

import java.util.HashMap;
import java.util.Iterator;

import org.junit.Test;

/**
 * Two group nodes A and B, a node o outside them, edges inside each group, edges between o and
 * each group and two edges that cross both group borders, laid out as NodeSplitterTest does.
 */
public class GroupCrossingTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final Mapper parents = Maps.fromMap(new HashMap());
    private final Mapper groups = Maps.fromMap(new HashMap());
    /**
     * Field initializers run top to bottom, so these calls rely on graph, parents and groups being
     * declared above them.
     */
    private final Node a = group(0, 0);
    private final Node a1 = node(a, 25, 35);
    private final Node a2 = node(a, 105, 35);
    private final Node a3 = node(a, 105, 105);
    private final Node b = group(400, 0);
    private final Node b1 = node(b, 425, 35);
    private final Node b2 = node(b, 505, 35);
    private final Node b3 = node(b, 505, 105);
    /**
     * o sits at 285, 255, below the 150-tall group boxes and between A (x 0 to 200) and B (x 400
     * to 600), so it belongs to neither.
     */
    private final Node o = node(null, 285, 255);
    private final EdgeList edges = new EdgeList();

    private Node group(double x, double y) {
        Node v = node(null, x, y);
        // The group box gets 200 x 150, replacing the 30 x 30 that node gave it.
        graph.setSize(v, 200, 150);
        groups.setBool(v, true);
        return v;
    }

    private Node node(Node group, double x, double y) {
        Node v = graph.createNode();
        graph.setLocation(v, x, y);
        graph.setSize(v, 30, 30);
        parents.set(v, group);
        return v;
    }

    private void layOut() {
        // Four edges stay inside a group and two join o to a group. The last two, a3-b1 and a2-b2,
        // leave A and enter B.
        Node[][] ends = {{a1, a2}, {a2, a3}, {b1, b2}, {b2, b3}, {a1, o}, {o, b3}, {a3, b1}, {a2, b2}};
        for (int i = 0; i < ends.length; i++) {
            edges.add(graph.createEdge(ends[i][0], ends[i][1]));
        }
        Mapper ids = Maps.fromMap(new HashMap());
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            ids.set(nc.node(), nc.node());
        }
        graph.addDataProvider(GroupKeys.NODE_ID_KEY, ids);
        graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parents);
        graph.addDataProvider(GroupKeys.GROUP_KEY, groups);
        NodeSplitterTest.splitLayOutAndRestore(graph, new ClusterStructure(graph), edges, new SplitLayouter());
    }

    @Test
    public void edgesThatCrossTwoBordersStayOrthogonal() {
        layOut();

        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            Point previous = null;
            for (Iterator it = graph.getPoints(ec.edge()).iterator(); it.hasNext();) {
                Point p = (Point) it.next();
                assertTrue(previous == null || previous.x == p.x || previous.y == p.y);
                previous = p;
            }
        }
    }

    @Test
    public void restoreGraphLeavesOnlyTheOwnNodesAndEdges() {
        layOut();

        // The nine nodes are the two groups, six members and o; the eight edges are exactly the
        // ones made in layOut.
        assertEquals(9, graph.nodeCount());
        assertEquals(8, graph.edgeCount());
        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            assertTrue(graph.containsEdge(ec.edge()));
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node group = (Node) parents.get(nc.node());
            // Top-level nodes have no parent and are skipped.
            assertTrue(group == null || graph.rectOf(group).contains(graph.rectOf(nc.node())));
        }
    }
}
