/*
 * Checks ModeComparator in source-port mode, where two parallel edges are ordered by offsets taken
 * from their source port sides and the source node's size. Also checks target-port mode, which
 * ignores constraints that are registered only for sources.
 */
package layout.hierarchic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.reflect.Edge;
import app.reflect.EdgeMap;
import app.reflect.Node;

import org.junit.Test;

public class ModeComparatorTest {
    @Test
    public void portSidesAndNodeSizesOrderEdgesAtTheirSource() {
        LayoutGraph graph = new LayoutGraph();
        Node s = graph.createNode();
        Node t = graph.createNode();
        graph.setSize(s, 100, 200);
        Edge north = graph.createEdge(s, t);
        Edge south = graph.createEdge(s, t);
        // The comparator reads port constraints from the graph when it compares, so the provider
        // added later still changes its result.
        ModeComparator bySource = new ModeComparator(graph.createNodeMap(), ModeComparator.MODE_SOURCE_PORT);
        // without constraints every end counts as offset 0
        assertEquals(0, bySource.compare(north, south));

        EdgeMap sides = graph.createEdgeMap();
        sides.set(north, PortConstraint.create((byte) 1, false));
        sides.set(south, PortConstraint.create((byte) 2, false));
        graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, sides);
        // north: 0.1 + 200 / 10000, south: -0.1 - 200 / 10000
        assertTrue(bySource.compare(north, south) > 0);
        // The 200 in the offset is s's height from setSize, not its width.
        assertEquals(0.12, ModeComparator.bottomOffset(PortConstraint.sourceSide(graph, north), graph.sourceSize(north)), 1e-12);
        // Constraints are registered only under the source key, so in target mode both ends count
        // as offset 0.
        assertEquals(0, new ModeComparator(graph.createNodeMap(), ModeComparator.MODE_TARGET_PORT).compare(north, south));
    }
}
