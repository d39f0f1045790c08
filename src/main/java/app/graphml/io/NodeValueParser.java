/*
 * Produces the data value from the DOM content node itself through XmlReader.readNode, rather than
 * reading its text as the boolean and integer parsers do.
 */
package app.graphml.io;

import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ValueParser;
import app.graphml.io.input.XmlReader;

import org.w3c.dom.Node;

/**
 * value parser that creates dom-nodes as values.
 */
public class NodeValueParser extends ValueParser {

	protected Object parseNode(ParseContext parseContext, Node contentValue)
			throws ParseException {
		return XmlReader.readNode(contentValue);
	}
}
