package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ValueParser;
import org.w3c.dom.Node;

public class StringValueParser extends ValueParser
{
    /**
     * Never fails. Text of nested elements is joined without separators.
     */
    protected Object parseNode(ParseContext context, Node node)
    {
        // All text inside the element; an empty element gives the empty string.
        return node.getTextContent();
    }
}
