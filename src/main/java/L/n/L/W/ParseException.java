package L.n.L.W;

/**
 * Another name of {@link app.graphml.io.input.ParseException}.
 */
public class ParseException extends app.graphml.io.input.ParseException {
    public ParseException(String message) {
        super(message);
    }
}
