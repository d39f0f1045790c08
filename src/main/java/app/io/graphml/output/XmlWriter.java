package app.io.graphml.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes XML into a DOM document: elements, attributes and text at the current position.
 * Namespaces are declared where the document is serialized.
 */
public class XmlWriter {
    private final Document document;
    private Node current;

    public XmlWriter(Document document) {
        this.document = document;
        this.current = document;
    }

    public void startElement(String localName, String namespace) {
        // appendChild returns the new element, which becomes the position for attributes, text and
        // children.
        current = current.appendChild(document.createElementNS(namespace, localName));
    }

    public void endElement() {
        // Each endElement must match a startElement. One call too many moves above the document to
        // null.
        current = current.getParentNode();
    }

    /**
     * The current node must be an element; once endElement has moved back to the document, the
     * cast fails.
     */
    public void writeAttribute(String name, String value) {
        ((Element) current).setAttribute(name, value);
    }

    public void writeAttribute(String name, double value) {
        writeAttribute(name, Double.toString(value));
    }

    public void writeAttribute(String name, int value) {
        writeAttribute(name, Integer.toString(value));
    }

    public void writeAttribute(String name, boolean value) {
        writeAttribute(name, String.valueOf(value));
    }

    /**
     * Writes text content.
     */
    public void write(String text) {
        current.appendChild(document.createTextNode(text));
    }

    /**
     * Writes a copy of the node (a fragment: of its children).
     */
    public void writeNode(Node node) {
        // importNode copies deeply into this document, so the source node is not moved out of its
        // own document.
        current.appendChild(document.importNode(node, true));
    }
}
