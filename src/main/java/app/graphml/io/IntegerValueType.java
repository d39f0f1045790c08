/*
 * Reads a data element's text content as a signed int and hands it to the acceptor's setInt under
 * the given key.
 */
package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;

import org.w3c.dom.Node;

/**
 * Parses values information consisting of (positive or negative) integer numbers.
 */
public class IntegerValueType extends ValueParser {

	protected Object parseNode(ParseContext parseContext, Node contentValue)
			throws ParseException {
		// Normalizing merges adjacent text nodes, so the first child holds all of the text, for
		// example split pieces "4" and "2" become "42".
		contentValue.normalize();
		Node node = contentValue.getFirstChild();
		if (node == null || node.getNodeType() != Node.TEXT_NODE) {
			throw new ParseException("Invalid child content for value type long");
		}
		// Integer.valueOf accepts an optional sign and decimal digits only; text such as " 12",
		// "3.5" or an out-of-range number throws NumberFormatException, not ParseException.
		return Integer.valueOf(node.getNodeValue());
	}

	protected void storeValue(ParseContext parseContext, Object key, Object value) {
		getAcceptor().setInt(key, ((Integer) value).intValue());
	}
}
