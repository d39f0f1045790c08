package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;

import org.w3c.dom.Node;

/**
 * Parses value information consisting of boolean flags.
 * 
 * <p>
 * Any text other than "true" (ignoring case) results in <code>false</code>.
 * </p>
 */
public class BooleanValueParser extends ValueParser {
	protected Object parseNode(ParseContext parseContext, Node contentValue)
			throws ParseException {
		// Normalizing merges split text nodes. An empty element has no child and throws.
		contentValue.normalize();
		// Only the first child counts, so an element starting with a comment throws even when text
		// follows.
		Node node = contentValue.getFirstChild();
		if (node == null || node.getNodeType() != Node.TEXT_NODE) {
			throw new ParseException("Invalid child content for value type bool");
		}
		// Padded text such as " true" yields false, since only exact "true" ignoring case counts.
		return Boolean.valueOf(node.getNodeValue());
	}

	/**
	 * value is the Boolean from parseNode, so the cast holds.
	 */
	protected void storeValue(ParseContext parseContext, Object key, Object value) {
		getAcceptor().setBool(key, ((Boolean) value).booleanValue());
	}
}
