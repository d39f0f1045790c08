package L.n.L.H;

import java.util.Map;

/**
 * Another name of {@link app.graphml.io.output.WriteContext}; the writer makes its contexts of
 * this class.
 */
public class WriteContext extends app.graphml.io.output.WriteContext {
    public WriteContext(XmlWriter writer, Map instances) {
        super(writer, instances);
    }
}
