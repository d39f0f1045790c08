package app.labels;

import static org.junit.Assert.assertEquals;

import app.geom.LineSegment;
import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupKeys;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeList;
import app.util.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

public class LabelPositionFinderTest {
    final LayoutGraph graph = new LayoutGraph();

    Node node(double x, double y, double width, double height) {
        Node v = graph.createNode();
        graph.setLocation(v, x, y);
        graph.setSize(v, width, height);
        return v;
    }

    /**
     * Two nodes, 50 apart, go between a preserved node above and one below, 30 away from each:
     * their centre fits at y 110, on the line across three graph widths that a node in the way
     * cuts 30 and half their width beyond its sides.
     */
    @Test
    public void findsTheFreeBandBetweenThePreservedNodes() {
        Node above = node(0, 0, 100, 40);
        Node below = node(0, 200, 100, 40);
        Node c = node(500, 1000, 50, 30);
        Node d = node(500, 1050, 50, 30);
        node(250, 110, 40, 20);
        NodeList inserted = new NodeList();
        inserted.add(c);
        inserted.add(d);
        EdgeList edges = new EdgeList();
        edges.add(graph.createEdge(above, c));
        edges.add(graph.createEdge(d, below));
        ArrayList lines = new ArrayList();
        // Only above and below count as preserved. The obstacle at (250, 110) is neither preserved
        // nor inserted.
        for (Iterator it = new LabelLayouter().findBands(graph, inserted, edges,
                new HashSet(Arrays.asList(new Node[] {above, below}))).iterator(); it.hasNext();) {
            LineSegment line = (LineSegment) it.next();
            lines.add(Arrays.asList(new Double[] {line.getStart().x, line.getStart().y, line.getEnd().x, line.getEnd().y}));
        }
        // The stacked pair spans 80 from c's top to d's bottom. The free band runs from 40 + 30 =
        // 70 to 200 - 30 = 170, so the centre is at 70 + 80 / 2 = 110. The graph is 550 wide, so
        // the line runs from -550 to 1100. The obstacle at x 250..290 is cut by 30 + 25 on each
        // side, giving 195 and 345.
        assertEquals(Arrays.asList(new Object[] {Arrays.asList(new Double[] {-550d, 110d, 195d, 110d}),
                Arrays.asList(new Double[] {345d, 110d, 1100d, 110d})}), lines);
    }

    /**
     * Labels at a node whose selected edges come from a node centred at y 10 and go to one centred
     * at y 310: the band is centred halfway, at y 160.
     */
    @Test
    public void bandAtANodeBoundOnBothSidesIsCentredBetweenThem() {
        Node v = node(0, 100, 40, 30);
        HashMap selected = new HashMap();
        selected.put(graph.createEdge(node(0, 0, 40, 20), v), Boolean.TRUE);
        selected.put(graph.createEdge(v, node(0, 300, 40, 20)), Boolean.TRUE);
        graph.addDataProvider(LabelKeys.EDGE_SELECTION_KEY, Maps.fromMap(selected));
        graph.addDataProvider(GroupKeys.INSETS_KEY, Maps.fromMap(Collections.emptyMap()));
        NodeList nodes = new NodeList();
        nodes.add(v);
        LineSegment line = (LineSegment) new LabelPositionFinder().computePositions(graph,
                new EdgeLabelSet(v, nodes, new EdgeList()), new HashSet(), new Point(20, 0), false).first();
        // The selected edges come from a node centred at y 10 and go to one centred at y 310.
        // Halfway is (10 + 310) / 2 = 160.
        assertEquals(160, line.getStart().y, 1e-9);
    }
}
