package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * The plain node realizer: a rectangle with user data and named properties. New nodes of a
 * {@link Graph2D} get one.
 */
public class RealizedNode extends DataNodeRealizer {
    private final Map properties = new HashMap();

    public RealizedNode() {
    }

    public RealizedNode(Item r) {
        super(r);
        if (r instanceof RealizedNode) {
            properties.putAll(((RealizedNode) r).properties);
        }
    }

    public Item createCopy(Item r) {
        return new RealizedNode(r);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
