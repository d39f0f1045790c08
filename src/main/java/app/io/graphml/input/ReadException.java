package app.io.graphml.input;

/**
 * Another name of {@link app.graphml.io.input.ParseException}.
 */
public class ReadException extends L.n.L.W.ParseException {
    public ReadException(String message) {
        super(message);
    }
}
