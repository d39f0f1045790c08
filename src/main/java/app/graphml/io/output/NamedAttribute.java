package app.graphml.io.output;

import L.n.L.H.WriteElement;
import app.graphml.io.GraphmlScope;
import app.graphml.io.ValueType;

/**
 * An attribute of complex values: each value is handed to the serialization callback, or without
 * one, is a DOM node that is copied into the data element.
 */
public class NamedAttribute extends GraphAttribute {
    private SerializationCallback callback;

    public NamedAttribute(String name, GraphmlScope scope, ValueType type) {
        super(name, scope, type);
    }

    public void setSerializationCallback(SerializationCallback callback) {
        this.callback = callback;
    }

    /**
     * With a callback every value goes to it; without one the value must be a DOM node, else the
     * cast throws ClassCastException.
     */
    protected void writeValue(WriteContext context, Object value) throws GraphmlException {
        if (callback != null) {
            callback.writeElement(
                    new WriteElement(context, value));
        } else {
            context.getWriter().writeNode((org.w3c.dom.Node) value);
        }
    }
}
