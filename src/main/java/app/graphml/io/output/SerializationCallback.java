package app.graphml.io.output;

import L.n.L.H.WriteElement;

/**
 * Writes an object as XML inside complex data, and marks the element handled when it did.
 */
public interface SerializationCallback {
    /**
     * An exception thrown here ends the whole write.
     */
    void writeElement(WriteElement element) throws GraphmlException;
}
