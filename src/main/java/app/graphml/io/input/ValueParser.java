package app.graphml.io.input;

import app.graphml.io.GraphmlScope;
import app.reflect.DataAcceptor;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parses the content of a data (or default) element of one key and stores the value for the
 * element's owner in the acceptor.
 */
public abstract class ValueParser {
    private DataAcceptor acceptor;
    private Element defaultValue;
    /**
     * ALL by default, so an unscoped parser takes values from graphs, nodes and edges alike.
     */
    private GraphmlScope scope = GraphmlScope.ALL;

    protected abstract Object parseNode(ParseContext context, Node node) throws ParseException;

    protected void storeValue(ParseContext context, Object key, Object value) {
        // The key is the graph item owning the data. Without an acceptor set first, this throws
        // NullPointerException.
        getAcceptor().set(key, value);
    }

    protected DataAcceptor getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(DataAcceptor acceptor) {
        this.acceptor = acceptor;
    }

    /**
     * The key's default element, read for each owner in the key's scope that has no data.
     */
    public void setDefault(Element defaultValue) {
        // Only the element is kept. It is parsed again for every owner that lacks data.
        this.defaultValue = defaultValue;
    }

    Element getDefault() {
        return defaultValue;
    }

    /**
     * The scope of the elements whose values and defaults the parser receives; ALL for every one.
     */
    public void setScope(GraphmlScope scope) {
        this.scope = scope;
    }

    GraphmlScope getScope() {
        return scope;
    }
}
