package app.graph;

import static org.junit.Assert.assertEquals;

import app.geom.Point;
import app.reflect.Edge;
import app.reflect.Node;

import org.junit.Test;

public class EdgePortAnchorTest {
    /**
     * The source node is centred at (50, 40); the pointer at (65, 38) holds the port 5 to its
     * right and 2 below, so the port goes to (70, 40), offset (20, 0).
     */
    @Test
    public void movesThePortWithThePointer() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setLocation(a, 30, 20);
        graph.setSize(a, 40, 40);
        Node b = graph.createNode();
        graph.setLocation(b, 200, 20);
        Edge e = graph.createEdge(a, b);
        EdgePort port = graph.getEdgeRealizer(e).getSourceAnchor();

        // The anchor keeps the port 5 right of and 2 below the pointer, so moveBy(65, 38) puts the
        // port at (65 + 5, 38 + 2) = (70, 40).
        new EdgePortAnchor(port, new Point(5, 2), (byte) 0).moveBy(65, 38);

        // The offset is measured from the node's centre: 70 - 50 = 20 and 40 - 40 = 0.
        assertEquals(20, port.getOffsetX(), 1e-9);
        assertEquals(0, port.getOffsetY(), 1e-9);
        assertEquals(70, port.getPoint().x, 1e-9);
        assertEquals(40, port.getPoint().y, 1e-9);
    }
}
