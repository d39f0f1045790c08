/*
 * Gives every ParseListener event an empty body, so a subclass overrides only the events it needs.
 * XmlReader runs the callbacks queued on the context through visit after all graphs are read and
 * before the root's endElement and endDocument.
 */
package app.graphml.io.input;

/**
 * A parse listener that ignores every event. Callbacks put on the read's queue run once the
 * document is read, through visit.
 */
public abstract class Callback implements ParseListener {
    public void beginElement(Visitor visitor) throws ParseException {
    }

    public void endElement(Visitor visitor) throws ParseException {
    }

    public void beginGraph(Visitor visitor) throws ParseException {
    }

    public void endGraph(Visitor visitor) throws ParseException {
    }

    public void beginData(Visitor visitor) throws ParseException {
    }

    public void endData(Visitor visitor) throws ParseException {
    }

    public void beginNode(Visitor visitor) throws ParseException {
    }

    public void endNode(Visitor visitor) throws ParseException {
    }

    /**
     * The one event XmlReader calls on queued callbacks. The visitor holds the root element and
     * the graph that was read into.
     */
    public void visit(Visitor visitor) throws ParseException {
    }

    public void beginEdge(Visitor visitor) throws ParseException {
    }

    public void endEdge(Visitor visitor) throws ParseException {
    }

    public void beginKey(Visitor visitor) throws ParseException {
    }

    public void endKey(Visitor visitor) throws ParseException {
    }

    public void beginPort(Visitor visitor) throws ParseException {
    }

    public void endPort(Visitor visitor) throws ParseException {
    }

    public void endDocument(Visitor visitor) throws ParseException {
    }
}
