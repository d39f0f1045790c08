package L.n.L.W;

import app.graphml.io.input.ParseEvents;
import app.reflect.Graph;

import java.util.Map;

/**
 * The {@link app.graphml.io.input.ParseContext} that the reader makes; as {@link ParseProperties}
 * it gives the read's properties.
 */
public class ParseContext extends app.graphml.io.input.ParseContext implements ParseProperties {
    public ParseContext(Graph graph, ParseEvents listeners, Map instances) {
        super(graph, listeners, instances);
    }

    public Object get(Object key) {
        // The ParseProperties view reads the same properties as getProperty.
        return getProperty(key);
    }
}
