package L.n.L.W;

import app.graphml.io.Marker;

/**
 * Resolves the id of an element (such as a port) inside the node whose id is the value of the
 * read's property under the given key.
 */
public interface L {
    Marker parse(ParseContext context, String nodeIdKey, String id);
}
