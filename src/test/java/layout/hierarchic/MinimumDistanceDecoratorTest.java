package layout.hierarchic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Layer;
import app.reflect.ListCell;
import app.reflect.Node;
import app.reflect.NodeMap;

import org.junit.Test;

public class MinimumDistanceDecoratorTest {
    /** Places the nodes of each layer in a row, one row per layer, and bends every edge once. */
    static class RowDrawer implements Layouter {
        double layerDistance, nodeDistance;
        NodeMap nodeMap;
        /**
         * Keeps each layer as the drawer got it, since the junction nodes are gone once layout
         * returns.
         */
        Object[][] seen;

        public void layout(LayoutGraph graph, Layer[] layers, DataProvider layerID) {
            seen = new Object[layers.length][];
            for (int i = 0; i < layers.length; i++) {
                seen[i] = layers[i].toArray();
                double x = 0;
                for (ListCell c = layers[i].firstCell(); c != null; c = c.next()) {
                    Node v = (Node) c.getInfo();
                    // Nodes the decorator inserts must carry a layer id too.
                    assertEquals(i, layerID.getInt(v));
                    graph.setLocation(v, x, i * layerDistance);
                    // The asserted x of q, 10, means p and the junction together are 0 wide: 0 + 5
                    // + 0 + 5.
                    x += graph.getWidth(v) + nodeDistance;
                }
            }
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                // One bend per edge shows afterwards which edges kept the drawer's route and which
                // were rebuilt.
                graph.getEdgeLayout(ec.edge()).addPoint(1, 1);
            }
        }

        public void setNodeMap(NodeMap map) {
            nodeMap = map;
        }

        public void setMinimumLayerDistance(double d) {
            layerDistance = d;
        }

        public void setMinimumNodeDistance(double d) {
            nodeDistance = d;
        }

        public void setMinimumEdgeDistance(double d) {
        }

        public void setMinimumLabelDistance(double d) {
        }
    }

    @Test
    public void junctionsSplitEvenEdgeBundlesWhileTheDrawerRuns() {
        LayoutGraph graph = new LayoutGraph();
        // edges run from layer i + 1 to layer i: a has in-edges from b, c and out-edges to p, q
        Node p = graph.createNode(), q = graph.createNode(), a = graph.createNode();
        Node b = graph.createNode(), c = graph.createNode();
        // made in reverse order, so that the junction's place comes from sorting by position
        graph.createEdge(c, a);
        Edge ba = graph.createEdge(b, a);
        graph.createEdge(a, q);
        Edge ap = graph.createEdge(a, p);
        // Layers are p, q at index 0, a at 1, b, c at 2; the index is also the layer id.
        Layer[] layers = {new Layer(p), new Layer(a), new Layer(b)};
        layers[0].add(q);
        layers[2].add(c);
        NodeMap layerID = graph.createNodeMap();
        for (int i = 0; i < layers.length; i++) {
            for (ListCell cell = layers[i].firstCell(); cell != null; cell = cell.next()) {
                layerID.setInt(cell.getInfo(), i);
            }
        }

        RowDrawer drawer = new RowDrawer();
        MinimumDistanceDecorator decorator = new MinimumDistanceDecorator(drawer);
        decorator.setMinimumLayerDistance(50);
        // This distance sets q's x of 10.
        decorator.setMinimumNodeDistance(5);
        NodeMap nodeMap = graph.createNodeMap();
        decorator.setNodeMap(nodeMap);
        assertSame(nodeMap, drawer.nodeMap);
        try {
            // The decorator rejects a negative edge distance itself; the drawer ignores that
            // setting.
            decorator.setMinimumEdgeDistance(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        decorator.layout(graph, layers, layerID);
        // the in-junction went between b and c, the out-junction between p and q
        Node inJunction = (Node) drawer.seen[2][1], outJunction = (Node) drawer.seen[0][1];
        assertArrayEquals(new Object[] {p, outJunction, q}, drawer.seen[0]);
        assertArrayEquals(new Object[] {b, inJunction, c}, drawer.seen[2]);
        assertSame(a, inJunction.firstOutEdge().target());
        assertSame(a, outJunction.firstInEdge().source());
        // Layer 2 at a layer distance of 50 gives y 2 * 50 = 100.
        assertEquals(100, graph.getY(inJunction), 0);
        // q comes after p and the junction, 5 apart
        assertEquals(10, graph.getX(q), 0);
        // afterwards the layers are as they were and the junction edges have no bends
        assertArrayEquals(new Object[] {p, q}, layers[0].toArray());
        assertArrayEquals(new Object[] {b, c}, layers[2].toArray());
        assertEquals(0, graph.getBends(inJunction.firstOutEdge()).size());
        // The original edges keep the single bend the drawer added.
        assertEquals(1, graph.getBends(ba).size());
        assertEquals(1, graph.getBends(ap).size());
    }
}
