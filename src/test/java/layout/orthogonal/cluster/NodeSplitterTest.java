/*
 * Tests the split, layout, sizing and restore sequence for one group node holding u1 and u2, plus
 * an outside node w. They are joined by an edge inside the group and one that leaves it. layOut
 * registers ids, parents, group flags, a wanted size and insets as data providers before building
 * the ClusterStructure. The shared helper then runs the steps in a fixed order that
 * GroupCrossingTest reuses. The tests check edge geometry and group bounds, the weights handed to
 * the layouter, and how constraint strength maps to sides.
 */
package layout.orthogonal.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.geom.Rect;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.grouping.GroupKeys;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Mapper;
import app.util.Maps;
import graph.geom.Insets;
import graph.layout.orthogonal.cluster.model.ClusterStructure;

import java.util.HashMap;
import java.util.Iterator;

import org.junit.Test;

public class NodeSplitterTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final Node group = graph.createNode();
    private final Node u1 = node(25, 35);
    private final Node u2 = node(105, 35);
    private final Node w = node(285, 125);
    private final Edge inner = graph.createEdge(u1, u2);
    private final Edge out = graph.createEdge(u2, w);
    /**
     * The list starts with only the inner edge; layOut adds the leaving edge just before the
     * structure is built.
     */
    private final EdgeList edges = new EdgeList(inner);
    private ClusterStructure structure;

    private Node node(double x, double y) {
        Node v = graph.createNode();
        graph.setLocation(v, x, y);
        graph.setSize(v, 30, 30);
        return v;
    }

    /**
     * Groups u1 and u2 in the 200 x 100 group node, which needs a size of 300 x 150, then splits,
     * lays out, sizes and restores the graph as an orthogonal layout does.
     */
    private void layOut(SplitLayouter layouter) {
        // The group starts at 200 x 100, while its NODE_SIZE_KEY entry asks for 300 x 150.
        graph.setSize(group, 200, 100);
        Mapper ids = Maps.fromMap(new HashMap());
        Mapper parents = Maps.fromMap(new HashMap());
        Mapper groups = Maps.fromMap(new HashMap());
        Mapper sizes = Maps.fromMap(new HashMap());
        Mapper insets = Maps.fromMap(new HashMap());
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            // Every node, the group included, is registered as its own id, and the parents mapper
            // refers to those ids.
            ids.set(nc.node(), nc.node());
        }
        parents.set(u1, group);
        parents.set(u2, group);
        groups.setBool(group, true);
        sizes.set(group, new app.geom.Dimension(300, 150));
        insets.set(group, new Insets(10, 10, 10, 10));
        graph.addDataProvider(GroupKeys.NODE_ID_KEY, ids);
        graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parents);
        graph.addDataProvider(GroupKeys.GROUP_KEY, groups);
        graph.addDataProvider(GroupKeys.NODE_SIZE_KEY, sizes);
        graph.addDataProvider(GroupKeys.INSETS_KEY, insets);
        edges.add(out);
        structure = new ClusterStructure(graph);
        splitLayOutAndRestore(graph, structure, edges, layouter);
    }

    /**
     * Splits the structure's group nodes, lays out, sizes and restores the graph as an orthogonal
     * layout does.
     */
    static void splitLayOutAndRestore(LayoutGraph graph, ClusterStructure structure, EdgeList edges,
            SplitLayouter layouter) {
        // getResult is read only after splitNodes, and restoreGraph runs last, so both layout and
        // sizing work on the split graph.
        NodeSplitter splitter = new NodeSplitter(structure, edges);
        splitter.splitNodes();
        layouter.setStructure(structure);
        layouter.setTree(structure.getTree());
        layouter.setContext(graph, splitter.getResult(), 10);
        layouter.layout();
        SplitSizing sizing = new SplitSizing();
        sizing.setGraph(graph, 10);
        sizing.execute();
        splitter.restoreGraph();
    }

    @Test
    public void groupIsSplitLaidOutSizedAndRestored() {
        layOut(new SplitLayouter());

        for (EdgeCursor ec = edges.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            Point previous = null;
            for (Iterator it = graph.getPoints(e).iterator(); it.hasNext();) {
                Point p = (Point) it.next();
                assertTrue(previous == null || previous.x == p.x || previous.y == p.y);
                // The first point has to lie in the source node's box, tested as a zero-size
                // rectangle at that point.
                assertTrue(previous != null || graph.rectOf(e.source()).contains(new Rect(p.x, p.y, 0, 0)));
                previous = p;
            }
            // previous now holds the last point, which has to lie in the target node's box.
            assertTrue(graph.rectOf(e.target()).contains(new Rect(previous.x, previous.y, 0, 0)));
        }
        // After restoreGraph the group node is back in this graph, and its box holds both members.
        assertSame(graph, group.getGraph());
        assertTrue(graph.rectOf(group).contains(graph.rectOf(u1)));
        assertTrue(graph.rectOf(group).contains(graph.rectOf(u2)));
    }

    @Test
    public void splitEdgesGetTheHigherWeight() {
        final HashMap weights = new HashMap();
        layOut(new SplitLayouter() {
            // Records the weight the layouter is handed for each edge in the graph at the time of
            // the call, so helper edges from the split are included.
            public void setEdgeWeights(DataProvider dp) {
                for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                    weights.put(ec.edge(), Integer.valueOf(dp.getInt(ec.edge())));
                }
            }
        });

        // the border edges are the split edges; the inner edge lies in one group, the parts of
        // the edge that leaves it in none
        assertEquals(5, structure.getBorderEdges(group).size());
        for (Iterator it = weights.keySet().iterator(); it.hasNext();) {
            Edge e = (Edge) it.next();
            // getOriginalEdge leads each part back to the edge it was split from. Parts of inner
            // expect 1, parts of out expect 0, and helper edges expect 50001 whatever their
            // origin.
            int level = structure.getOriginalEdge(e) == inner ? 1 : 0;
            assertEquals(structure.isHelperEdge(e) ? 50001 : level, ((Integer) weights.get(e)).intValue());
        }
    }

    @Test
    public void strongAndWeakConstraintsMapToTheirSides() {
        // The mapper is built with null and used here only through map.
        PortStrengthMapper filter = new PortStrengthMapper(null);
        assertEquals(1, filter.map(PortConstraint.create((byte) 8, true)).getSide());
        assertEquals(2, filter.map(PortConstraint.create((byte) 4, false)).getSide());
    }
}
