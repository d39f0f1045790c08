package app.graphml.io.input;

import app.reflect.Graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one read: the graph read into, the listeners, the queue of callbacks that run
 * when the document is read, properties and service instances.
 */
public class ParseContext {
    private final Graph graph;
    private final ParseEvents listeners;
    private final Map instances;
    /**
     * The reader runs this queue by index, so callbacks added while it runs also run.
     */
    private final List queue = new ArrayList();
    /**
     * Properties live for one read only. Each read gets a new context.
     */
    private final Map properties = new HashMap();

    public ParseContext(Graph graph, ParseEvents listeners, Map instances) {
        this.graph = graph;
        this.listeners = listeners;
        this.instances = instances;
    }

    public ParseEvents getListeners() {
        return listeners;
    }

    /**
     * The graph read into; its data providers are looked up by key.
     */
    public Graph getDataRegistry() {
        return graph;
    }

    /**
     * Callbacks added here are visited in order after the whole document is read.
     */
    public List getQueue() {
        return queue;
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /**
     * The instance registered for the class, else this context if it is one.
     */
    public Object getInstance(Class type) {
        // An entry registered as null behaves like a missing one.
        Object instance = instances.get(type);
        // For example, asking for ParseContext with no entry returns this context. Asking for an
        // unrelated class with no entry returns null.
        return instance == null && type.isInstance(this) ? this : instance;
    }
}
