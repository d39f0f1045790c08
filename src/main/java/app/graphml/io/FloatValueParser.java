/*
 * Parses a float from the text content of a data node and passes it to the acceptor's setDouble.
 */
package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;
import org.w3c.dom.Node;

public class FloatValueParser extends ValueParser
{
    protected Object parseNode(ParseContext context, Node node)
        throws ParseException
    {
        // Merges adjacent text nodes so that all the text sits in the first child.
        node.normalize();

        Node child = node.getFirstChild();

        if (child != null && child.getNodeType() == Node.TEXT_NODE)
        {
            // Float.valueOf trims surrounding whitespace; text that is not a number throws
            // NumberFormatException, not ParseException.
            return Float.valueOf(child.getNodeValue());
        }
        else
        {
            // Reached for empty elements and for those whose first child is an element or comment.
            throw new ParseException("Invalid child content for value type float");
        }
    }

    protected void storeValue(ParseContext context, Object key, Object value)
    {
        getAcceptor().setDouble(key, ((Float)value).floatValue());
    }
}
