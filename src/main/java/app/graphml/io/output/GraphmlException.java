package app.graphml.io.output;

/**
 * Raised when a graph cannot be written as GraphML.
 */
public class GraphmlException extends Exception {
    /**
     * Wrapped failures carry only their text, not the exception that caused them.
     */
    public GraphmlException(String message) {
        super(message);
    }
}
