package app.graph;

import L.n.L.W.ParseContext;
import app.graphml.io.GraphmlFactory;
import app.graphml.io.GraphmlTags;
import app.graphml.io.Marker;
import app.graphml.io.input.Callback;
import app.graphml.io.input.Visitor;
import app.graphml.io.output.GraphmlEvent;
import app.graphml.io.output.GraphmlListener;
import app.graphml.io.output.WriteContext;
import app.reflect.Node;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes Graph2Ds as GraphML. While the data of a node are read, the read's NODE_ID
 * property holds the node's GraphML id; while they are written, the CURRENT_NODE_REALIZER
 * property holds its realizer. It resolves and writes the ids of node ports for the serializers:
 * each port written gets an id of its own, and each port id of a node read makes one port of the
 * node's realizer.
 */
public class Graph2DGraphmlFactory extends GraphmlFactory
        implements L.n.L.W.ElementIdParser, L.n.L.H.ElementIdWriter, GraphmlListener {
    /**
     * While a node's data are read, data readers find the node's GraphML id under this key.
     */
    static final String NODE_ID = "y.io.graphml.input.CreationPropertyKeys.NODE_ID";
    static final String CURRENT_NODE_REALIZER =
            "y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER";
    /**
     * NODES maps GraphML node ids to the nodes read so far.
     */
    private static final String NODES = "nodes";
    /**
     * PORTS holds different maps on the two sides: key to port while parsing, port to id while
     * writing.
     */
    private static final String PORTS = "ports";

    public Graph2DGraphmlFactory() {
        // The serializers resolve port ids through these registrations, which point back to this
        // factory.
        putInstance(L.n.L.W.ElementIdParser.class, this);
        putInstance(L.n.L.H.ElementIdWriter.class, this);
        getWriteEvents().addListener(this);
        getParseEvents().addListener(new Callback() {
            public void beginElement(Visitor visitor) {
                // Each beginElement replaces both maps, so a lookup sees only nodes and ports read
                // since then.
                visitor.getContext().setProperty(NODES, new HashMap());
                visitor.getContext().setProperty(PORTS, new HashMap());
            }

            public void beginNode(Visitor visitor) {
                String id = visitor.getElement().getAttribute(GraphmlTags.ID_ATTR);
                // The id is set at the node's start, so the readers of its data can see it.
                visitor.getContext().setProperty(NODE_ID, id);
                ((Map) visitor.getContext().getProperty(NODES)).put(id, visitor.getItem());
            }
        });
    }

    /**
     * The port of the node's realizer with the id, made on first request; null for an unknown
     * node.
     */
    public Marker parse(ParseContext context, String nodeId, String id) {
        Map ports = (Map) context.getProperty(PORTS);
        // The key pairs the node id with the port id, so equal port ids on different nodes give
        // different ports. The list compares by value, so a later lookup with equal strings finds
        // the same entry.
        Object key = Arrays.asList(new String[] {nodeId, id});
        Node node = (Node) ((Map) context.getProperty(NODES)).get(nodeId);
        // A port is made at most once per pair. An unknown node id leaves the key unmapped, and
        // the method returns null.
        if (ports.get(key) == null && node != null) {
            // The data registry of the parse context is taken to be the Graph2D being filled.
            Graph2D graph = (Graph2D) context.getDataRegistry();
            ports.put(key, new NodePort(graph.getNodeRealizer(node)));
        }
        return (Marker) ports.get(key);
    }

    public String writeId(Object port, Object owner, WriteContext context) {
        Map ids = (Map) context.getProperty(PORTS);
        // Ids follow how many ports were named before: the first port gets "p0", the third "p2". A
        // port already named gets its id again.
        if (ids.get(port) == null) {
            ids.put(port, "p" + ids.size());
        }
        return (String) ids.get(port);
    }

    public void onDocumentStart(GraphmlEvent event) {
        // The map is new for each document, so numbering starts at "p0" every time.
        event.getContext().setProperty(PORTS, new HashMap());
    }

    public void onNodeStart(GraphmlEvent event) {
        Node node = (Node) event.getItem();
        event.getContext().setProperty(CURRENT_NODE_REALIZER,
                ((Graph2D) node.getGraph()).getNodeRealizer(node));
    }

    public void onNodeEnd(GraphmlEvent event) {
        // Cleared at the node's end, so data written outside a node do not see the last node's
        // realizer.
        event.getContext().setProperty(CURRENT_NODE_REALIZER, null);
    }

    public void onDocumentEnd(GraphmlEvent event) {
    }

    public void onGraphStart(GraphmlEvent event) {
    }

    public void onGraphEnd(GraphmlEvent event) {
    }

    public void onEdgeStart(GraphmlEvent event) {
    }

    public void onEdgeEnd(GraphmlEvent event) {
    }

    public void onPortStart(GraphmlEvent event) {
    }

    public void onPortEnd(GraphmlEvent event) {
    }

    public void onKeyStart(GraphmlEvent event) {
    }

    public void onKeyEnd(GraphmlEvent event) {
    }

    public void onDataStart(GraphmlEvent event) {
    }

    public void onDataEnd(GraphmlEvent event) {
    }

    public void onDefaultStart(GraphmlEvent event) {
    }

    public void onDefaultEnd(GraphmlEvent event) {
    }
}
