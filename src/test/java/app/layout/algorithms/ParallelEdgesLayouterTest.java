/*
 * Checks that ParallelEdgesLayouter spreads edges between the same two nodes onto parallel
 * straight lines, that its scope option limits this to selected edges and leaves no scope provider
 * behind, and that its options reject values outside their range or choices. Each test must call
 * build first, since that is where the edges array is filled.
 */
package app.layout.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.geom.Point;
import app.graph.Graph2D;
import app.layout.ParallelEdgeStage;
import app.options.Options;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.Arrays;

import org.junit.Test;

public class ParallelEdgesLayouterTest {
    private final Graph2D graph = new Graph2D();
    private Edge[] edges;

    /**
     * Two 30 x 30 nodes side by side, three straight edges between their centres (y 15), the
     * second one reversed.
     */
    private void build() {
        Node a = graph.createNode();
        graph.setSize(a, 30, 30);
        Node b = graph.createNode();
        graph.setSize(b, 30, 30);
        graph.setLocation(b, 200, 0);
        // The middle edge runs from b to a, and the first test still spreads it with the other
        // two.
        edges = new Edge[] {graph.createEdge(a, b), graph.createEdge(b, a), graph.createEdge(a, b)};
    }

    /**
     * The y of the edge, checking that it runs straight across.
     */
    private double y(Edge e) {
        // Besides returning the y, the helper asserts that the edge has exactly two points at the
        // same height, 200 apart in x.
        Object[] points = graph.getPoints(e).toArray();
        assertEquals(2, points.length);
        assertEquals(((Point) points[0]).y, ((Point) points[1]).y, 1e-9);
        assertEquals(Math.abs(((Point) points[0]).x - ((Point) points[1]).x), 200, 1e-9);
        return ((Point) points[0]).y;
    }

    @Test
    public void threeParallelEdgesGetDistinctParallelRoutes() {
        build();
        new ParallelEdgesLayouter().run(graph, null);
        double[] ys = {y(edges[0]), y(edges[1]), y(edges[2])};
        // The values are sorted because the test does not fix which edge takes which line.
        Arrays.sort(ys);
        // The three lines lie 10 apart around the centre line at y 15, at 5, 15 and 25.
        assertEquals(5, ys[0], 1e-9);
        assertEquals(15, ys[1], 1e-9);
        assertEquals(25, ys[2], 1e-9);
    }

    @Test
    public void scopeSelectedEdgesOnly() {
        build();
        graph.setSelected(edges[0], true);
        graph.setSelected(edges[2], true);
        ParallelEdgesLayouter layouter = new ParallelEdgesLayouter();
        layouter.getOptions().set(ParallelEdgesLayouter.SCOPE, ParallelEdgesLayouter.SELECTED_EDGES);
        layouter.run(graph, null);
        // With edges 0 and 2 selected, edge 0 keeps the centre line and edge 2 moves to 5, while
        // the unselected edge 1 stays at 15.
        assertEquals(15, y(edges[0]), 1e-9);
        assertEquals(15, y(edges[1]), 1e-9);
        assertEquals(5, y(edges[2]), 1e-9);
        assertNull(graph.getDataProvider(ParallelEdgeStage.SCOPE_KEY));
    }

    @Test
    public void optionValuesStayInTheirRangeAndChoices() {
        Options options = new ParallelEdgesLayouter().getOptions();
        // 51 is one above the 50 accepted at the end, "NOWHERE" is not one of the scope choices,
        // and the string "true" is not taken for the ends item.
        Object[][] wrong = {{ParallelEdgesLayouter.LINE_DISTANCE, new Integer(51)},
                {ParallelEdgesLayouter.SCOPE, "NOWHERE"}, {ParallelEdgesLayouter.JOINS_ENDS, "true"}};
        for (int i = 0; i < wrong.length; i++) {
            try {
                options.set((String) wrong[i][0], wrong[i][1]);
                // Reached only if set accepted the wrong value.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        options.set(ParallelEdgesLayouter.LINE_DISTANCE, new Integer(50));
        assertEquals(50, options.getInt(ParallelEdgesLayouter.LINE_DISTANCE));
    }
}
