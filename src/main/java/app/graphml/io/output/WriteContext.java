package app.graphml.io.output;

import app.io.graphml.output.XmlWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of one write: the XML writer, the node whose data are being written, properties and
 * service instances.
 */
public class WriteContext {
    private final XmlWriter writer;
    private final Map instances;
    /**
     * Starts empty for each write; listeners and attributes can share values through it.
     */
    private final Map properties = new HashMap();
    private Object currentNode;

    public WriteContext(XmlWriter writer, Map instances) {
        this.writer = writer;
        this.instances = instances;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    /**
     * The node being written, null outside a node element.
     */
    public Object getCurrentNode() {
        return currentNode;
    }

    void setCurrentNode(Object node) {
        this.currentNode = node;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * The instance registered for the class, else this context if it is one.
     */
    public Object getInstance(Class type) {
        // A registered instance wins; asking for WriteContext.class with no entry returns this
        // context.
        Object instance = instances.get(type);
        return instance == null && type.isInstance(this) ? this : instance;
    }
}
