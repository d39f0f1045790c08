/*
 * Tests reading and writing GraphML with typed data keys. Each factory binds seven named keys,
 * four to node maps and three to edge maps, using each map both as input acceptor and as output
 * provider. The tests read the classpath resource types.graphml or inline documents and check the
 * value of each type. They also write a graph and read it back through a second factory, check
 * that malformed input raises ParseException, that unknown keys are skipped, that a key declared
 * for all feeds only the right scope, and that long values are written in full.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.DataMap;
import app.graphml.io.input.Callback;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.Visitor;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Element;

public class GraphmlFactoryTest {
    /**
     * NAMES and TYPES run in parallel: index i pairs a key name with its value type, and maps[i]
     * later holds that key's data.
     */
    private static final String[] NAMES =
            {"weight", "stamp", "label", "shape", "ratio", "length", "bold"};
    private static final ValueType[] TYPES = {ValueType.INT, ValueType.LONG, ValueType.STRING,
            ValueType.COMPLEX, ValueType.FLOAT, ValueType.DOUBLE, ValueType.BOOLEAN};

    private final Graph graph = new Graph();
    private final DataMap[] maps = new DataMap[NAMES.length];
    /**
     * Declared after graph and maps, because field initializers run in order and factory() fills
     * maps.
     */
    private final GraphmlFactory factory = factory(graph, maps);

    /** The first four keys are node data, the others edge data. */
    private static GraphmlFactory factory(Graph graph, DataMap[] maps) {
        GraphmlFactory factory = new GraphmlFactory();
        try {
            for (int i = 0; i < maps.length; i++) {
                GraphmlScope scope = i < 4 ? GraphmlScope.NODE : GraphmlScope.EDGE;
                maps[i] = i < 4 ? (DataMap) graph.createNodeMap() : graph.createEdgeMap();
                // The same map serves as acceptor and as provider, so whatever is read can be
                // written back out.
                factory.addInputDataAcceptor(NAMES[i], maps[i], scope, TYPES[i]);
                factory.addOutputDataProvider(NAMES[i], maps[i], scope, TYPES[i]);
            }
        } catch (ParseException e) {
            // ParseException is checked; rethrowing it as AssertionError lets a field initializer
            // call this method.
            throw new AssertionError(e);
        }
        return factory;
    }

    private InputStream file() {
        // The name resolves relative to this class's package, so types.graphml must lie in
        // app/graphml/io on the test classpath.
        return getClass().getResourceAsStream("types.graphml");
    }

    private static InputStream text(String graphml) {
        // Wraps a fragment in a graphml root that declares key w as an int node key named weight,
        // which matches the factory's first acceptor.
        return new ByteArrayInputStream(("<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>"
                + "<key id='w' for='node' attr.name='weight' attr.type='int'/>" + graphml
                + "</graphml>").getBytes());
    }

    private static String shape(Object fragment) {
        // A complex value arrives as a DOM node. Its first child is read as an element, and its
        // local name and r attribute are joined, so circle with r 2 gives circle2.
        Element circle = (Element) ((org.w3c.dom.Node) fragment).getFirstChild();
        return circle.getLocalName() + circle.getAttribute("r");
    }

    @Test
    public void readsEachValueTypeAndTheDefault() throws Exception {
        final List nodes = new ArrayList();
        factory.getParseEvents().addListener(new Callback() {
            public void beginNode(Visitor visitor) {
                // Records nodes in the order they begin, so index 1 must be the second node in the
                // graph's node order.
                nodes.add(visitor.getItem());
            }
        });
        factory.read(graph, file());

        NodeCursor cursor = graph.nodes();
        Node a = cursor.node();
        cursor.next();
        Node b = cursor.node();
        Edge edge = graph.edges().edge();
        assertEquals(2, nodes.size());
        assertSame(b, nodes.get(1));
        assertSame(b, edge.source());
        assertEquals(3, maps[0].getInt(a));
        assertEquals(7, maps[0].getInt(b));
        assertEquals(new Long(1234567890), maps[1].get(a));
        assertEquals("first & last", maps[2].get(a));
        assertEquals("circle2", shape(maps[3].get(a)));
        // A delta of 0 is fine here, because 0.5 and 2.25 are exact in binary floating point.
        assertEquals(0.5, maps[4].getDouble(edge), 0);
        assertEquals(2.25, maps[5].getDouble(edge), 0);
        assertTrue(maps[6].getBool(edge));
    }

    @Test
    public void writesNodeAndEdgeDataAndReadsThemBack() throws Exception {
        factory.read(graph, file());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is read into a new graph with fresh maps, so the values found there come only
        // from the written text.
        factory.write(graph, out);

        Graph copy = new Graph();
        DataMap[] copied = new DataMap[NAMES.length];
        factory(copy, copied).read(copy, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, copy.nodeCount());
        Node a = graph.nodes().node();
        Node copyOfA = copy.nodes().node();
        Edge copyOfEdge = copy.edges().edge();
        assertSame(copyOfA, copyOfEdge.target());
        for (int i = 0; i < 4; i++) {
            Object value = maps[i].get(a);
            Object copiedValue = copied[i].get(copyOfA);
            if (i == 3) {
                // The complex values are compared through shape() rather than as DOM objects.
                value = shape(value);
                copiedValue = shape(copiedValue);
            }
            assertEquals(NAMES[i], value, copiedValue);
        }
        for (int i = 4; i < maps.length; i++) {
            assertEquals(NAMES[i], maps[i].get(graph.edges().edge()), copied[i].get(copyOfEdge));
        }
    }

    @Test
    public void malformedInputRaisesTheParseException() {
        // There are three cases: a non-integer value for an int key, an edge to the undeclared
        // node b, and an unclosed document.
        String[] documents = {"<graph><node id='a'><data key='w'>x</data></node></graph>",
                "<graph><node id='a'/><edge source='a' target='b'/></graph>", "<graph>"};
        for (int i = 0; i < documents.length; i++) {
            try {
                factory.read(new Graph(), text(documents[i]));
                fail(documents[i]);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void unknownKeysAreIgnored() throws Exception {
        // Key s names size, which has no acceptor, and x is never declared. Both are skipped,
        // while w still reaches the weight map.
        factory.read(graph, text("<key id='s' for='node' attr.name='size' attr.type='int'/>"
                + "<graph><node id='a'><data key='s'>1</data><data key='x'>2</data>"
                + "<data key='w'>3</data></node></graph>"));
        assertEquals(3, maps[0].getInt(graph.nodes().node()));
    }

    @Test
    public void aKeyForAllFeedsTheNodeAcceptorOnlyFromNodes() throws Exception {
        // Key w is declared for all with a default of 5. Node a gets its 1, node b gets the
        // default 5, and the edge's 9 does not land in the node map.
        factory.read(graph, new ByteArrayInputStream(
                ("<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><key id='w' for='all' "
                + "attr.name='weight' attr.type='int'><default>5</default></key><graph>"
                + "<node id='a'><data key='w'>1</data></node><node id='b'/>"
                + "<edge source='a' target='b'><data key='w'>9</data></edge></graph></graphml>")
                .getBytes()));
        NodeCursor cursor = graph.nodes();
        assertEquals(1, maps[0].getInt(cursor.node()));
        cursor.next();
        assertEquals(5, maps[0].getInt(cursor.node()));
    }

    @Test
    public void writesTheWholeLongValue() throws Exception {
        // The value lies outside the int range, and the written text must carry all its digits
        // between tags.
        maps[1].set(graph.createNode(), new Long(1234567890123L));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        factory.write(graph, out);
        assertTrue(out.toString(), out.toString().contains(">1234567890123<"));
    }
}
