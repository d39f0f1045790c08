package L.n.L.W;

import org.w3c.dom.Node;

/**
 * One element inside complex data, offered to an element reader, which adds what it reads.
 */
public class ParseElement {
    private final ParseContext context;
    private final Node node;
    private Object result;

    public ParseElement(ParseContext context, Node node) {
        this.context = context;
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    public ParseContext getContext() {
        return context;
    }

    /**
     * The first result added counts.
     */
    public void addResult(Object result) {
        // Later results are ignored. A null result leaves the slot open for the next non-null one.
        if (this.result == null) {
            this.result = result;
        }
    }

    public Object getResult() {
        return result;
    }
}
