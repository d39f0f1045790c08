package L.n.L.H;

import app.graphml.io.output.WriteContext;
import app.io.graphml.output.XmlWriter;

/**
 * One object of complex data, offered to an element writer, which writes it and marks it handled.
 */
public class WriteElement {
    private final WriteContext context;
    private final Object item;
    private boolean handled;

    /**
     * The context and item are fixed; only the handled flag changes.
     */
    public WriteElement(WriteContext context, Object item) {
        this.context = context;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public XmlWriter getWriter() {
        // The writer is fetched from the context on every call, not stored.
        return context.getWriter();
    }

    public WriteContext getContext() {
        return context;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
