package app.graphml.io.output;

/**
 * Attaches the attributes to write to the graph element.
 */
public interface ElementHandler {
    /**
     * Runs once per write, before anything is written, in the factory's registration order.
     */
    void handle(GraphElement element) throws GraphmlException;
}
