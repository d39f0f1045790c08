/*
 * Callbacks that a GraphML write makes around each element it writes, each start paired with an
 * end on the same event object. GraphmlWriter fires document start, then a key pair per attached
 * attribute, then graph start, node pairs, edge pairs, graph end and document end. A listener that
 * throws GraphmlException stops the write, and the exception leaves GraphmlWriter.write unchanged.
 */
package app.graphml.io.output;

/**
 * Receives the events of a write; each start event comes before its element is written, each end
 * event after.
 */
public interface GraphmlListener {
    void onDocumentStart(GraphmlEvent event) throws GraphmlException;

    void onDocumentEnd(GraphmlEvent event) throws GraphmlException;

    void onGraphStart(GraphmlEvent event) throws GraphmlException;

    void onGraphEnd(GraphmlEvent event) throws GraphmlException;

    void onNodeStart(GraphmlEvent event) throws GraphmlException;

    void onNodeEnd(GraphmlEvent event) throws GraphmlException;

    void onEdgeStart(GraphmlEvent event) throws GraphmlException;

    void onEdgeEnd(GraphmlEvent event) throws GraphmlException;

    void onPortStart(GraphmlEvent event) throws GraphmlException;

    void onPortEnd(GraphmlEvent event) throws GraphmlException;

    void onKeyStart(GraphmlEvent event) throws GraphmlException;

    void onKeyEnd(GraphmlEvent event) throws GraphmlException;

    /**
     * Data events come only for attributes with a non-null value, nested inside the start and end
     * of their graph, node or edge, and their item is the attribute rather than the element.
     */
    void onDataStart(GraphmlEvent event) throws GraphmlException;

    void onDataEnd(GraphmlEvent event) throws GraphmlException;

    void onDefaultStart(GraphmlEvent event) throws GraphmlException;

    void onDefaultEnd(GraphmlEvent event) throws GraphmlException;
}
