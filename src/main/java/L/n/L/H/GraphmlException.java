package L.n.L.H;

/**
 * Another name of {@link app.graphml.io.output.GraphmlException}.
 */
public class GraphmlException extends app.graphml.io.output.GraphmlException {
    public GraphmlException(String message) {
        super(message);
    }
}
