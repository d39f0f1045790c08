package app.io.graphml.output;

/**
 * Another name of {@link app.graphml.io.output.GraphmlException}.
 */
public class WriteException extends L.n.L.H.GraphmlException {
    public WriteException(String message) {
        super(message);
    }
}
