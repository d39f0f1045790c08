package L.n.L.W;

import app.graphml.io.Marker;

/**
 * Resolves the id of an element (such as a port) inside the node with the given GraphML id.
 */
public interface ElementIdParser {
    /**
     * Returns the marker for the element inside the node with GraphML id nodeId.
     */
    Marker parse(ParseContext context, String nodeId, String id);
}
