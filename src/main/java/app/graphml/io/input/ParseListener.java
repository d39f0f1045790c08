package app.graphml.io.input;

/**
 * Receives the events of a read. begin and end events enclose the root element, each key, graph,
 * node, edge, port and data element; visit comes once a graph's nodes and edges exist, and
 * endDocument after the queued callbacks have run.
 */
public interface ParseListener {
    /**
     * Comes first in a read, before any key.
     */
    void beginElement(Visitor visitor) throws ParseException;

    void endElement(Visitor visitor) throws ParseException;

    void beginGraph(Visitor visitor) throws ParseException;

    void endGraph(Visitor visitor) throws ParseException;

    /**
     * Sent only for data of known keys. Defaults applied to owners without data send no data
     * events.
     */
    void beginData(Visitor visitor) throws ParseException;

    void endData(Visitor visitor) throws ParseException;

    void beginNode(Visitor visitor) throws ParseException;

    void endNode(Visitor visitor) throws ParseException;

    /**
     * Sent per graph after all its nodes and edges exist, just before endGraph.
     */
    void visit(Visitor visitor) throws ParseException;

    void beginEdge(Visitor visitor) throws ParseException;

    void endEdge(Visitor visitor) throws ParseException;

    void beginKey(Visitor visitor) throws ParseException;

    void endKey(Visitor visitor) throws ParseException;

    /**
     * Port events come in back-to-back pairs, before the node's data.
     */
    void beginPort(Visitor visitor) throws ParseException;

    void endPort(Visitor visitor) throws ParseException;

    void endDocument(Visitor visitor) throws ParseException;
}
