package app.graphml.io.input;

/**
 * Raised when a GraphML document cannot be read: malformed XML, a value that does not parse as
 * its key's type, or an edge whose end is not a node of the document.
 */
public class ParseException extends Exception {
    /**
     * Carries only a message. When a parser fails, its cause is reduced to its text.
     */
    public ParseException(String message) {
        super(message);
    }
}
