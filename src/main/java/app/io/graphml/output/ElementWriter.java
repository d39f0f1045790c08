package app.io.graphml.output;

import L.n.L.H.GraphmlException;
import L.n.L.H.WriteElement;

/**
 * An element writer that takes the element as a {@link WriteContext}, as every element the
 * writer hands out is.
 */
public interface ElementWriter extends L.n.L.H.ElementWriter {
    void writeElement(WriteContext context) throws WriteException;

    default void writeElement(WriteElement element) throws GraphmlException {
        writeElement((WriteContext) element);
    }
}
