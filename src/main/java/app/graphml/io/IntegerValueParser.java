/*
 * Parses an int from a data node's text and stores it through the acceptor's setInt.
 */
package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;
import org.w3c.dom.Node;

public class IntegerValueParser extends ValueParser
{

    protected Object parseNode(ParseContext context, Node node)
        throws ParseException
    {

        node.normalize();

        Node child = node.getFirstChild();

        if (child != null && child.getNodeType() == Node.TEXT_NODE)
        {
            // Unlike the float parser, no whitespace is trimmed: " 42" and out-of-range text such
            // as "2147483648" both throw NumberFormatException.
            return Integer.valueOf(child.getNodeValue());
        }
        else
        {
            // Reached when the element has no children or its first child is not text.
            throw new ParseException("Invalid child content for value type int");
        }
    }

    protected void storeValue(ParseContext context, Object key, Object value)
    {
        getAcceptor().setInt(key, ((Integer)value).intValue());
    }
}
