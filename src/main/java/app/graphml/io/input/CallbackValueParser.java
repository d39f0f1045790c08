package app.graphml.io.input;

import L.n.L.W.ParseElement;

import org.w3c.dom.Node;

/**
 * Parses complex data through a callback: each child element is offered to it, and the value is
 * the first result the callback adds.
 */
public class CallbackValueParser extends ValueParser {
    private final DeserializationCallback callback;

    public CallbackValueParser(DeserializationCallback callback) {
        this.callback = callback;
    }

    protected Object parseNode(ParseContext context, Node node) throws ParseException {
        // Only element children are offered. Text and comments between them are skipped.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                // The cast needs the context to be of this class, and XmlReader.parse always
                // creates one.
                ParseElement element = new ParseElement((L.n.L.W.ParseContext) context, child);
                callback.readElement(element);
                // The first element that yields a result wins, and later siblings are not offered.
                if (element.getResult() != null) {
                    return element.getResult();
                }
            }
        }
        // With no result the value is null, and the acceptor still receives it.
        return null;
    }
}
