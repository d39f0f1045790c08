package app.graphml.io.input;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * One key definition offered to the record handlers. Each parser set here receives the values
 * of the key's data elements.
 */
public class ParseEntry {
    private final ParseContext context;
    private final Element definition;
    /**
     * Several handlers may each add a parser. Each one receives every data element of the key.
     */
    private final List parsers = new ArrayList();
    private boolean handled;

    ParseEntry(ParseContext context, Element definition) {
        this.context = context;
        this.definition = definition;
    }

    public Element getDefinition() {
        return definition;
    }

    public ParseContext getContext() {
        return context;
    }

    public boolean isHandled() {
        return handled;
    }

    /**
     * Clearing the flag keeps the parsers already added, so they still read the key's data.
     */
    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    /**
     * Adds the parser and marks the entry handled.
     */
    public void setParser(ValueParser parser) {
        parsers.add(parser);
        // Nothing here stops later handlers from adding more parsers to a handled entry.
        handled = true;
    }

    List getParsers() {
        return parsers;
    }
}
