/*
 * Reads a document in three passes over the DOM: key definitions, then the graph elements, then
 * the context's queue. Each key becomes a ParseEntry in a map by id, and readData looks entries up
 * by the key attribute of each data element. Nodes are looked up by id only within one graph
 * element, so an edge can end only at a node of the same graph element. Every element read is
 * bracketed by begin and end events to the listeners from the options.
 */
package app.graphml.io.input;

import app.graphml.io.GraphmlFactory;
import app.graphml.io.GraphmlScope;
import app.graphml.io.GraphmlTags;
import app.reflect.Graph;
import app.reflect.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a GraphML document into a graph. Each key is offered to the record handler, which sets
 * the parsers of its data; then each graph's nodes and edges are made, their data parsed and the
 * keys' defaults read for the elements without data; last the queued callbacks run. Data of
 * unknown keys are ignored.
 */
public class XmlReader {
    /**
     * Each key is offered to this handler before any graph is read, so its parsers exist when the
     * key's data are met.
     */
    private final RecordHandler handler;

    public XmlReader(RecordHandler handler) {
        this.handler = handler;
    }

    /**
     * Reads the stream with a namespace-aware parser; the stream is left open.
     */
    public void read(InputStream stream, Graph graph, ReadOptions options)
            throws ParseException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed because children are matched by getLocalName, which
            // DOM leaves null for elements parsed without namespaces.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // reports errors by the exception alone, not on the console too
            builder.setErrorHandler(new DefaultHandler());
            document = builder.parse(stream);
        } catch (Exception e) {
            // Any parser or I/O failure becomes a ParseException. Only the text of the cause is
            // kept, not the cause itself.
            throw new ParseException(e.toString());
        }
        parse(document, graph, options);
    }

    /**
     * Reads a document that was parsed namespace-aware.
     */
    public void parse(Document document, Graph graph, ReadOptions options)
            throws ParseException {
        // The context is made as the subclass that CallbackValueParser casts to when it builds
        // elements for complex values.
        ParseContext context = new L.n.L.W.ParseContext(graph, options.getListeners(),
                options.getInstances());
        ParseListener events = context.getListeners();
        Element root = document.getDocumentElement();
        Visitor rootVisitor = new Visitor(context, root, null);
        events.beginElement(rootVisitor);
        // Keeps keys in declaration order, so defaults are read in that order too. A repeated id
        // keeps the first key's position but the later entry.
        Map keys = new LinkedHashMap();
        for (Iterator i = children(root, GraphmlTags.KEY_TAG).iterator(); i.hasNext();) {
            Element key = (Element) i.next();
            Visitor visitor = new Visitor(context, key, null);
            events.beginKey(visitor);
            ParseEntry entry = new ParseEntry(context, key);
            handler.process(entry);
            keys.put(key.getAttribute(GraphmlTags.ID_ATTR), entry);
            events.endKey(visitor);
        }
        for (Iterator i = children(root, GraphmlTags.GRAPH_TAG).iterator(); i.hasNext();) {
            readGraph(context, keys, (Element) i.next());
        }
        Visitor end = new Visitor(context, root, graph);
        List queue = context.getQueue();
        // The size is read again on each pass, so callbacks queued while the queue is being
        // visited also run.
        for (int i = 0; i < queue.size(); i++) {
            ((Callback) queue.get(i)).visit(end);
        }
        events.endElement(rootVisitor);
        events.endDocument(end);
    }

    private void readGraph(ParseContext context, Map keys, Element element)
            throws ParseException {
        Graph graph = context.getDataRegistry();
        ParseListener events = context.getListeners();
        Visitor graphVisitor = new Visitor(context, element, graph);
        events.beginGraph(graphVisitor);
        readData(context, keys, element, graph, GraphmlScope.GRAPH);
        // Ids are resolved per graph element. A repeated node id still creates both nodes, but
        // edges reach only the later one.
        Map nodes = new HashMap();
        for (Iterator i = children(element, GraphmlTags.NODE_TAG).iterator(); i.hasNext();) {
            Element nodeElement = (Element) i.next();
            // The node is created before beginNode, so listeners receive it as the visitor's item.
            Node node = graph.createNode();
            nodes.put(nodeElement.getAttribute(GraphmlTags.ID_ATTR), node);
            Visitor visitor = new Visitor(context, nodeElement, node);
            events.beginNode(visitor);
            List ports = children(nodeElement, GraphmlTags.PORT_TAG);
            // Ports only raise events; no item is made for them and their data are not read.
            for (int j = 0; j < ports.size(); j++) {
                Visitor port = new Visitor(context, (Element) ports.get(j), null);
                events.beginPort(port);
                events.endPort(port);
            }
            readData(context, keys, nodeElement, node, GraphmlScope.NODE);
            events.endNode(visitor);
        }
        for (Iterator i = children(element, GraphmlTags.EDGE_TAG).iterator(); i.hasNext();) {
            Element edgeElement = (Element) i.next();
            Node source = (Node) nodes.get(edgeElement.getAttribute(GraphmlTags.SOURCE_ATTR));
            Node target = (Node) nodes.get(edgeElement.getAttribute(GraphmlTags.TARGET_ATTR));
            // Also catches a missing or empty source or target attribute, because no node is
            // stored under that id. The read stops there.
            if (source == null || target == null) {
                throw new ParseException("Edge " + edgeElement.getAttribute(GraphmlTags.ID_ATTR)
                        + " ends at an unknown node");
            }
            Object edge = graph.createEdge(source, target);
            Visitor visitor = new Visitor(context, edgeElement, edge);
            events.beginEdge(visitor);
            readData(context, keys, edgeElement, edge, GraphmlScope.EDGE);
            events.endEdge(visitor);
        }
        // Raised once all nodes and edges of this graph element exist and their data are stored.
        events.visit(graphVisitor);
        events.endGraph(graphVisitor);
    }

    /**
     * Parses the owner's data elements, then reads the defaults of the other keys in its scope.
     */
    private void readData(ParseContext context, Map keys, Element owner, Object item,
            GraphmlScope scope) throws ParseException {
        // Starts from every key; the keys with data are removed below. With keys d0, d1 and d2 and
        // data only for d1, defaults are then tried for d0 and d2.
        Map missing = new LinkedHashMap(keys);
        for (Iterator i = children(owner, GraphmlTags.DATA_TAG).iterator(); i.hasNext();) {
            Element data = (Element) i.next();
            ParseEntry entry = (ParseEntry) keys.get(data.getAttribute("key"));
            // Data of undeclared keys are skipped without raising events.
            if (entry != null) {
                // Entries are distinct objects per id, so this removes exactly this key's mapping.
                // A second data element for the same key is still parsed.
                missing.values().remove(entry);
                Visitor visitor = new Visitor(context, data, null);
                context.getListeners().beginData(visitor);
                store(context, entry, item, scope, data, false);
                context.getListeners().endData(visitor);
            }
        }
        for (Iterator i = missing.values().iterator(); i.hasNext();) {
            ParseEntry entry = (ParseEntry) i.next();
            // Only a default is filtered by the key's for attribute. Data present on the element
            // are stored whatever that attribute says.
            if (GraphmlFactory.matchesScope(entry.getDefinition(), scope)) {
                store(context, entry, item, scope, null, true);
            }
        }
    }

    private void store(ParseContext context, ParseEntry entry, Object item, GraphmlScope scope,
            Element data, boolean useDefault) throws ParseException {
        for (Iterator i = entry.getParsers().iterator(); i.hasNext();) {
            ValueParser parser = (ValueParser) i.next();
            // A parser given no default yields null here and is skipped.
            Element value = useDefault ? parser.getDefault() : data;
            // A parser with scope NODE, for example, receives nothing for edges or the graph.
            if (value != null
                    && (parser.getScope() == GraphmlScope.ALL || parser.getScope() == scope)) {
                try {
                    parser.storeValue(context, item, parser.parseNode(context, value));
                } catch (NumberFormatException e) {
                    throw new ParseException("Invalid value of key "
                            + entry.getDefinition().getAttribute(GraphmlTags.ID_ATTR) + ": "
                            + e.getMessage());
                }
            }
        }
    }

    /**
     * Looks at direct children only, in document order, matched by local name in any namespace.
     * Text and comment nodes are skipped.
     */
    private static List children(Element parent, String localName) {
        List children = new ArrayList();
        for (org.w3c.dom.Node child = parent.getFirstChild(); child != null;
                child = child.getNextSibling()) {
            if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE
                    && localName.equals(child.getLocalName())) {
                children.add(child);
            }
        }
        return children;
    }

    /**
     * The content of a complex value: a fragment holding copies of the element's children.
     */
    public static Object readNode(org.w3c.dom.Node node) {
        DocumentFragment fragment = node.getOwnerDocument().createDocumentFragment();
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null;
                child = child.getNextSibling()) {
            // Deep copies are needed because appending the original would move it out of the
            // document, and its next sibling would then be null, ending the loop after the first
            // child.
            fragment.appendChild(child.cloneNode(true));
        }
        return fragment;
    }
}
