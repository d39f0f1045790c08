package app.io.graphml.input;

import L.n.L.W.ParseElement;
import L.n.L.W.ParseException;

/**
 * An element reader that takes the element as a {@link ReadContext}, as every element the reader
 * hands out is.
 */
public interface ElementReader extends L.n.L.W.ElementReader {
    void readElement(ReadContext context) throws ReadException;

    default void readElement(ParseElement element) throws ParseException {
        readElement((ReadContext) element);
    }
}
