package app.graphml.io.input;

import org.w3c.dom.Element;

/**
 * A parse event: the element being read and the graph item made for it (the graph, a node or an
 * edge; null for keys, ports, data and the root).
 */
public class Visitor {
    private final ParseContext context;
    private final Element element;
    private final Object item;

    /**
     * Only the reader creates visitors. Data, key and port visitors carry no item.
     */
    Visitor(ParseContext context, Element element, Object item) {
        this.context = context;
        this.element = element;
        this.item = item;
    }

    public ParseContext getContext() {
        return context;
    }

    public Element getElement() {
        return element;
    }

    public Object getItem() {
        return item;
    }
}
