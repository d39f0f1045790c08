package L.n.L.H;

import app.graphml.io.output.WriteContext;

/**
 * Writes the id of an element (such as a port) of the owner node.
 */
public interface ElementIdWriter {
    /**
     * Returns the id string written for the element within its owner.
     */
    String writeId(Object element, Object owner, WriteContext context);
}
