package tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.graph.Graph2D;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class TgfFormatTest {
    /**
     * Node lines, the separator and edge lines; id 9 is named only by an edge.
     */
    @Test
    public void readsNodesAndEdgesWithLabels() throws IOException {
        Graph2D graph = new Graph2D();
        new TgfFormat().read(graph, getClass().getResourceAsStream("cities.tgf"));
        assertEquals(4, graph.nodeCount());
        assertEquals("1 2 night train|2 3|3 4 ferry|", edges(graph));
        assertEquals("Berlin New York Paris 9", graph.getLabel(node(graph, 0)) + " "
                + graph.getLabel(node(graph, 1)) + " " + graph.getLabel(node(graph, 2)) + " "
                + graph.getLabel(node(graph, 3)));
    }

    /**
     * Ids are index plus one; the text reads back into the same graph.
     */
    @Test
    public void writesLinesThatReadBack() throws IOException {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.setLabel(a, "A");
        graph.setLabel(b, "B b");
        graph.setLabel(graph.createEdge(b, a), "x");
        graph.createEdge(a, a);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new TgfFormat().write(graph, out);
        String nl = System.getProperty("line.separator");
        assertEquals("1 A" + nl + "2 B b" + nl + "#" + nl + "2 1 x" + nl + "1 1" + nl, out.toString());

        Graph2D copy = new Graph2D();
        new TgfFormat().read(copy, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, copy.nodeCount());
        assertEquals("B b", copy.getLabel(node(copy, 1)));
        assertEquals(edges(graph), edges(copy));
    }

    /**
     * Without node labels the node lines still carry the ids, so an isolated node is kept.
     */
    @Test
    public void skippedNodeLabelsKeepIsolatedNodes() throws IOException {
        Graph2D graph = new Graph2D();
        graph.createEdge(graph.createNode(), graph.createNode());
        graph.createNode();
        TgfFormat format = new TgfFormat();
        format.setSkipNodeLabels(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format.write(graph, out);
        Graph2D copy = new Graph2D();
        format.read(copy, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(3, copy.nodeCount());
        assertEquals("1 2|", edges(copy));
    }

    /**
     * The second edge line has an empty second field (a control character): it is logged and
     * skipped, and the lines after it are read.
     */
    @Test
    public void malformedEdgeLineIsSkipped() throws IOException {
        Graph2D graph = new Graph2D();
        String text = "1 A\n2 B\n#\n1 2\n1 \u0001\n2 1\n";
        new TgfFormat().read(graph, new ByteArrayInputStream(text.getBytes("ISO-8859-1")));
        assertEquals("1 2|2 1|", edges(graph));
    }

    /**
     * A stream that fails mid-read: the IOException reaches the caller and the update batch
     * is still closed.
     */
    @Test
    public void failedReadEndsTheUpdate() {
        Graph2D graph = new Graph2D();
        final int[] ends = new int[1];
        graph.addGraphListener(new GraphListener() {
            public void onGraphEvent(GraphEvent e) {
                ends[0] += e.getType() == 13 ? 1 : 0;
            }
        });
        InputStream failing = new InputStream() {
            public int read() throws IOException {
                throw new IOException("disk gone");
            }
        };
        try {
            new TgfFormat().read(graph, failing);
            fail();
        } catch (IOException expected) {
        }
        assertEquals(1, ends[0]);
        assertEquals(0, graph.nodeCount());
    }

    private static Node node(Graph2D graph, int index) {
        NodeCursor c = graph.nodes();
        for (int i = 0; i < index; i++) {
            c.next();
        }
        return c.node();
    }

    /** "source target [label]|" per edge, ids index plus one. */
    private static String edges(Graph2D graph) {
        StringBuilder s = new StringBuilder();
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge e = c.edge();
            s.append(e.source().index() + 1).append(' ').append(e.target().index() + 1);
            if (graph.getEdgeRealizer(e).getLabelCount() > 0) {
                s.append(' ').append(graph.getEdgeRealizer(e).getLabelText());
            }
            s.append('|');
        }
        return s.toString();
    }
}
