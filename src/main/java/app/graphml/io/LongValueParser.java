/*
 * Turns the text content of a data or default element into a Long for a long-typed key. The reader
 * then stores the result in the key's acceptor.
 */
package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;
import org.w3c.dom.Node;

public class LongValueParser extends ValueParser
{
    protected Object parseNode(ParseContext context, Node node)
        throws ParseException
    {
        node.normalize();

        Node child = node.getFirstChild();

        if (child != null && child.getNodeType() == Node.TEXT_NODE)
        {
            // Long.valueOf does not trim, so text with spaces, such as " 42 ", throws a
            // NumberFormatException. The reader reports that exception as a ParseException.
            return Long.valueOf(child.getNodeValue());
        }
        else
        {
            throw new ParseException("Invalid child content for value type long");
        }
    }
}
