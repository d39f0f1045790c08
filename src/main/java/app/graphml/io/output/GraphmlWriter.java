/*
 * Turns a GraphElement into a GraphML document in memory, then serializes it to a stream. The
 * public write builds a namespace-aware DOM document, and the private write fills it through an
 * XmlWriter while firing listener events in document order. writeData reads each attribute's value
 * through a shared WriteContext and lets the attribute write the content. Key ids and data
 * references both come from the attribute's index in the element's list, so that list must not
 * change during a write.
 */
package app.graphml.io.output;

import app.graphml.io.GraphmlScope;
import app.graphml.io.GraphmlTags;
import app.io.graphml.output.XmlWriter;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes a graph element as GraphML: a key for each attached attribute (ids d0, d1, ...), then
 * the graph with its nodes (n + index) and edges (e + index), each with the data of the
 * attributes in its scope.
 */
public class GraphmlWriter {
    /**
     * Every element written, including key and data, is created in this namespace.
     */
    public static final String NAMESPACE = "http://graphml.graphdrawing.org/xmlns";

    private final GraphmlListener listener;
    /**
     * Handed to each WriteContext, whose getInstance looks services up by class.
     */
    private final Map instances;

    public GraphmlWriter(GraphmlListener listener, Map instances) {
        this.listener = listener;
        this.instances = instances;
    }

    /**
     * Writes the document to the stream as UTF-8; the stream is left open.
     */
    public void write(GraphElement element, OutputStream stream) throws GraphmlException {
        try {
            // The whole document is built in memory before any byte reaches the stream, so a
            // failing listener or attribute writes nothing.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().newDocument();
            write(element, new XmlWriter(document));
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // An identity transformer serializes the DOM unchanged.
            transformer.transform(new DOMSource(document), new StreamResult(stream));
        } catch (GraphmlException e) {
            throw e;
        } catch (Exception e) {
            // Parser, transformer and other runtime failures are wrapped, keeping only their
            // toString text as the message.
            throw new GraphmlException(e.toString());
        }
    }

    private void write(GraphElement element, XmlWriter writer) throws GraphmlException {
        // One context serves the whole write, so properties set by a listener or attribute are
        // seen by all later calls.
        WriteContext context = new WriteContext(writer, instances);
        Graph graph = element.getGraph();
        List attributes = element.getAttributes();
        GraphmlEvent event = new GraphmlEvent(context, graph);
        listener.onDocumentStart(event);
        writer.startElement(GraphmlTags.GRAPHML_TAG, NAMESPACE);
        for (int i = 0; i < attributes.size(); i++) {
            GraphAttribute attribute = (GraphAttribute) attributes.get(i);
            GraphmlEvent keyEvent = new GraphmlEvent(context, attribute);
            listener.onKeyStart(keyEvent);
            writer.startElement(GraphmlTags.KEY_TAG, NAMESPACE);
            // The id is the list index: the third attached attribute gets d2, and writeData refers
            // to it by the same index.
            writer.writeAttribute(GraphmlTags.ID_ATTR, "d" + i);
            writer.writeAttribute(GraphmlTags.FOR_ATTR,
                    attribute.getScope().getName().toLowerCase());
            writer.writeAttribute(GraphmlTags.ATTR_NAME_ATTR, attribute.getName());
            writer.writeAttribute(GraphmlTags.ATTR_TYPE_ATTR,
                    attribute.getType().getName().toLowerCase());
            // The uri attribute is left out when none was set.
            if (attribute.getUri() != null) {
                writer.writeAttribute(GraphmlTags.ATTR_URI_ATTR, attribute.getUri());
            }
            writer.endElement();
            listener.onKeyEnd(keyEvent);
        }
        listener.onGraphStart(event);
        writer.startElement(GraphmlTags.GRAPH_TAG, NAMESPACE);
        // Edges are always declared directed; source and target are written per edge.
        writer.writeAttribute(GraphmlTags.EDGEDEFAULT_ATTR, GraphmlTags.DIRECTED_VALUE);
        writeData(context, attributes, GraphmlScope.GRAPH, graph);
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Node node = nodes.node();
            GraphmlEvent nodeEvent = new GraphmlEvent(context, node);
            listener.onNodeStart(nodeEvent);
            writer.startElement(GraphmlTags.NODE_TAG, NAMESPACE);
            // Node ids come from node.index(); edges below build their source and target from the
            // same indexes, so an edge from node 4 points to n4.
            writer.writeAttribute(GraphmlTags.ID_ATTR, "n" + node.index());
            // The current node is visible to attributes only while this node's data are written;
            // it is reset so graph and edge data see null.
            context.setCurrentNode(node);
            writeData(context, attributes, GraphmlScope.NODE, node);
            context.setCurrentNode(null);
            writer.endElement();
            listener.onNodeEnd(nodeEvent);
        }
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Edge edge = edges.edge();
            GraphmlEvent edgeEvent = new GraphmlEvent(context, edge);
            listener.onEdgeStart(edgeEvent);
            writer.startElement(GraphmlTags.EDGE_TAG, NAMESPACE);
            writer.writeAttribute(GraphmlTags.ID_ATTR, "e" + edge.index());
            writer.writeAttribute(GraphmlTags.SOURCE_ATTR, "n" + edge.source().index());
            writer.writeAttribute(GraphmlTags.TARGET_ATTR, "n" + edge.target().index());
            writeData(context, attributes, GraphmlScope.EDGE, edge);
            writer.endElement();
            listener.onEdgeEnd(edgeEvent);
        }
        // Closes the graph element, then the root graphml element; the writer closes the innermost
        // open element.
        writer.endElement();
        listener.onGraphEnd(event);
        writer.endElement();
        listener.onDocumentEnd(event);
    }

    private void writeData(WriteContext context, List attributes, GraphmlScope scope, Object item)
            throws GraphmlException {
        for (int i = 0; i < attributes.size(); i++) {
            GraphAttribute attribute = (GraphAttribute) attributes.get(i);
            // An attribute attached with scope ALL gets data on the graph, every node and every
            // edge.
            if (attribute.getScope() != scope && attribute.getScope() != GraphmlScope.ALL) {
                continue;
            }
            Object value = attribute.readValue(context, item);
            // A null value writes no data element and fires no data events.
            if (value != null) {
                GraphmlEvent event = new GraphmlEvent(context, attribute);
                listener.onDataStart(event);
                context.getWriter().startElement(GraphmlTags.DATA_TAG, NAMESPACE);
                context.getWriter().writeAttribute("key", "d" + i);
                // The attribute writes its own content into the data element opened above, before
                // it is closed.
                attribute.writeValue(context, value);
                context.getWriter().endElement();
                listener.onDataEnd(event);
            }
        }
    }
}
