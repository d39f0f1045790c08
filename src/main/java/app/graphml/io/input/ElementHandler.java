package app.graphml.io.input;

import org.w3c.dom.Element;

/**
 * Handles one element of the document being read.
 */
public interface ElementHandler {
    void handle(ParseContext context, Element element) throws ParseException;
}
