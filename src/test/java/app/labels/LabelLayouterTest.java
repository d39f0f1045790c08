/*
 * Checks how LabelLayouter and EdgeLabelPlacer set edge source points and label keys on a small
 * graph. Node a has a north-held edge down to one node and a free edge east to another, and only
 * the free edge carries a label. Each test runs a placement, then checks the end points and the
 * label key, and checks that the data providers registered beforehand are back while the temporary
 * ones are gone. JUnit builds a new instance for each test method, so every test starts from the
 * fixture fields as the constructor leaves them.
 */
package app.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.geom.Point;
import app.geom.Rect;
import app.layout.EdgePortCandidate;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.layout.grouping.GroupHierarchy;
import app.layout.grouping.GroupKeys;
import app.layout.routing.PartialLabelRouterTest.Label;
import app.layout.routing.PartialLabelRouterTest.LabelledGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class LabelLayouterTest {
    final LabelledGraph graph = new LabelledGraph();
    /**
     * Node a sits at the origin and is 40 by 30, so its centre is (20,15), the middle of its north
     * side is (20,0) and the middle of its east side is (40,15), which are the points the tests
     * expect.
     */
    final Node a = graph.node(0, 0, 40, 30);
    /** From a down to b, its source held at the north side by a strong constraint. */
    final Edge north = graph.createEdge(a, graph.node(0, 200, 40, 30));
    /** From a east to c, free to take the north or the east side. */
    final Edge free = graph.createEdge(a, graph.node(200, 0, 40, 30));
    final Label label = new Label(100, 15);
    /**
     * Only the north edge has a constraint, and it is strong on side 1; the free edge has none, so
     * its side comes from its candidates alone.
     */
    final DataProvider constraints = Maps.fromMap(Collections.singletonMap(north, PortConstraint.create((byte) 1, true)));
    final DataProvider candidates;

    public LabelLayouterTest() {
        HashMap sides = new HashMap();
        // The north edge's only candidate is side 2, yet the first test still finds its source at
        // the north side, so the strong constraint wins over the candidate; the free edge may take
        // side 1 or side 4.
        sides.put(north, Arrays.asList(new EdgePortCandidate[] {side(2)}));
        sides.put(free, Arrays.asList(new EdgePortCandidate[] {side(1), side(4)}));
        candidates = Maps.fromMap(sides);
        // Both providers are registered under source keys only, and the tests later check these
        // very objects are still registered after placement.
        graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, constraints);
        graph.addDataProvider(EdgePortCandidate.SOURCE_CANDIDATES_KEY, candidates);
        // Only the free edge is mapped to the label, so its key is the only one a run can set.
        graph.labels.put(free, label);
    }

    /**
     * Wraps a weak constraint on the given side as a candidate that names a side but no fixed
     * point.
     */
    static EdgePortCandidate side(int side) {
        return EdgePortCandidate.fromPortSide(PortConstraint.create((byte) side, false));
    }

    static void assertAt(double x, double y, Point p) {
        assertEquals(x, p.x, 1e-9);
        assertEquals(y, p.y, 1e-9);
    }

    @Test
    public void strongConstraintKeepsNorthAndFreeEndTakesTheSideOfItsSegment() {
        // The last argument is false here and true in the partial-mode test, which is where the
        // two runs differ.
        new LabelLayouter().placeEdges(graph, graph.edges(), false);
        assertAt(20, 0, graph.getSourcePoint(north));
        // East wins for the free edge because its segment runs to a node at x 200, straight east
        // of a.
        assertAt(40, 15, graph.getSourcePoint(free));
        // A normal run leaves the label with key 1, where the partial run below leaves key 0.
        assertEquals(new Integer(1), label.getKey());
        assertSame(constraints, graph.getDataProvider(PortConstraintKeys.SOURCE_KEY));
        assertSame(candidates, graph.getDataProvider(EdgePortCandidate.SOURCE_CANDIDATES_KEY));
        // No provider is left behind under the target key or the placement key after the run.
        assertNull(graph.getDataProvider(PortConstraintKeys.TARGET_KEY));
        assertNull(graph.getDataProvider(LabelParams.placementKey));
    }

    /**
     * A fixed candidate's point is taken relative to the node centre: (0,-15) is the middle of a's
     * north side.
     */
    @Test
    public void fixedCandidateIsTakenRelativeToTheNodeCentre() {
        // Replaces the free edge's candidates with one fixed candidate at offset (0,-15); added to
        // a's centre (20,15) this gives (20,0).
        graph.addDataProvider(EdgePortCandidate.SOURCE_CANDIDATES_KEY, Maps.fromMap(Collections.singletonMap(free,
                Collections.singleton(EdgePortCandidate.create(0, -15, 1)))));
        new LabelLayouter().placeEdges(graph, graph.edges(), false);
        assertAt(20, 0, graph.getSourcePoint(free));
    }

    /**
     * A placer made from label settings takes the side the end segment points to.
     */
    @Test
    public void settingsPlacerLaysOutTheListedEdges() {
        EdgeLabelPlacer placer = new EdgeLabelPlacer(graph, new LabelSettings(), new SideHost());
        // Only the free edge's info is listed, with no area (null) and a zero byte, and dispose
        // follows once placement is done.
        placer.placeLabels(new ArrayList(Collections.singleton(placer.getEdgeInfo(free))), new LabelParams(false), null, (byte) 0);
        placer.dispose();
        assertAt(40, 15, graph.getSourcePoint(free));
    }

    /**
     * Partial parameters take the ends as they lie, and a partial host leaves the labels.
     */
    @Test
    public void partialModeKeepsCurrentGeometry() {
        // Moves both ends away from where a full run would put them: north's end to (20,30), the
        // middle of a's bottom, and free's end to (40,20).
        graph.setSourcePoint(north, new Point(20, 30));
        graph.setSourcePoint(free, new Point(40, 20));
        // The local class combines the side host with the partial marker, and the run below is
        // given true.
        class PartialHost extends SideHost implements PartialLayoutMarker {
        }
        new LabelLayouter(new PartialHost()).placeEdges(graph, graph.edges(), true);
        // Both ends keep their set positions and the label keeps key 0.
        assertAt(20, 30, graph.getSourcePoint(north));
        assertAt(40, 20, graph.getSourcePoint(free));
        assertEquals(new Integer(0), label.getKey());
    }

    /**
     * During the layout a helper node covers the box grown by the margin, inside the anchor's
     * group; afterwards it is gone and the group providers are back.
     */
    @Test
    public void helperNodeHoldsTheBoxInTheAnchorGroupAndIsRemoved() {
        // The group node at (-10,-10), 300 by 300, encloses a; the id providers below make it a's
        // parent.
        Node group = graph.node(-10, -10, 300, 300);
        HashMap ids = new HashMap();
        ids.put(group, "g");
        ids.put(a, "a");
        DataProvider nodeIds = Maps.fromMap(ids);
        DataProvider parentIds = Maps.fromMap(Collections.singletonMap(a, "g"));
        graph.addDataProvider(GroupKeys.NODE_ID_KEY, nodeIds);
        graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parentIds);
        final ArrayList seen = new ArrayList();
        // The host records what it sees during layout: the last node's rectangle, that node's
        // parent, a's parent and the group's parent.
        LayoutHost host = new SideHost() {
            public void layout(LabelPlacementData data, EdgeMap marked) {
                NodeCursor nc = graph.nodes();
                // The helper node is appended during placement, so moving to the last node reaches
                // it.
                nc.toLast();
                GroupHierarchy groups = new GroupHierarchy(graph);
                seen.add(graph.rectOf(nc.node()));
                seen.add(groups.getParent(nc.node()));
                seen.add(groups.getParent(a));
                seen.add(groups.getParent(group));
                groups.dispose();
            }
        };
        LabelParams params = new LabelParams(false);
        params.anchor = group;
        EdgeLabelPlacer placer = new EdgeLabelPlacer(graph, params, host);
        placer.setMargin(5);
        // With margin 5 the box (10,20,100,40) grows by 5 on every side to (5,15,110,50), the
        // helper rectangle checked below.
        placer.placeLabels(new ArrayList(Collections.singleton(placer.getEdgeInfo(free))), params, new Rect(10, 20, 100, 40), (byte) 0);
        placer.dispose();
        Rect helper = (Rect) seen.get(0);
        // The helper and a both sit in the group, and the group itself has no parent.
        assertEquals(Arrays.asList(new Object[] {group, group, null}), seen.subList(1, 4));
        assertEquals(Arrays.asList(new Double[] {5d, 15d, 110d, 50d}),
                Arrays.asList(new Double[] {helper.x, helper.y, helper.width, helper.height}));
        // Four nodes remain, a, its two neighbours and the group, so the helper was removed after
        // layout.
        assertEquals(4, graph.nodeCount());
        assertSame(nodeIds, graph.getDataProvider(GroupKeys.NODE_ID_KEY));
        assertSame(parentIds, graph.getDataProvider(GroupKeys.PARENT_ID_KEY));
    }
}
