package app.graphml.io.input;

import L.n.L.W.ParseElement;

/**
 * Reads objects from the elements inside complex data; it adds what it reads to the element.
 */
public interface DeserializationCallback {
    /**
     * An element left without a result hands the read on to the next sibling element.
     */
    void readElement(ParseElement element) throws ParseException;
}
