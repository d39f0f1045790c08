/*
 * Checks that configureFromSketch takes each edge's port sides from the direction of its first and
 * last segments, gives each end the strength passed for it, and that the filled map is read back
 * through PortConstraint once it is registered.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.ItemList;
import app.reflect.Node;

import org.junit.Test;

public class PortConstraintConfiguratorTest {
    @Test
    public void sidesComeFromTheEndSegments() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.setSize(a, 10, 10);
        graph.setSize(b, 10, 10);
        graph.setLocation(b, 100, 100);
        Edge bent = graph.createEdge(a, b);
        ItemList bends = new ItemList();
        // The bend at (5,105) lies straight below a's centre (5,5) and level with b's centre
        // (105,105), so the first segment runs down and the last one enters b from the west.
        bends.add(new Point(5, 105));
        graph.setPoints(bent, bends);
        Edge straight = graph.createEdge(b, a);
        Edge empty = graph.createEdge(a, a);

        EdgeMap sources = graph.createEdgeMap();
        EdgeMap targets = graph.createEdgeMap();
        // Source constraints are made strong (true) and target constraints weak (false).
        new PortConstraintConfigurator().configureFromSketch(graph, graph.edges(), sources, true, targets, false);
        // down from a, then into b from the west
        assertEquals(2, ((PortConstraint) sources.get(bent)).getSide());
        assertTrue(((PortConstraint) sources.get(bent)).isStrong());
        assertTrue(((PortConstraint) targets.get(bent)).isWest());
        assertFalse(((PortConstraint) targets.get(bent)).isStrong());
        // the diagonal leaves b to the north-west, more up than left when |dy| = |dx|
        assertTrue(((PortConstraint) sources.get(straight)).isNorth());
        assertTrue(((PortConstraint) targets.get(straight)).isSouth());
        // The self-loop has no bends, so both ends lie at a's centre; its zero-length segment has
        // no direction and gives side 0.
        assertEquals(0, ((PortConstraint) sources.get(empty)).getSide());

        graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, sources);
        // Only the source map is registered, so targetSide finds nothing and gives null.
        assertTrue(PortConstraint.sourceSide(graph, bent).isSouth());
        assertEquals(null, PortConstraint.targetSide(graph, bent));
    }
}
