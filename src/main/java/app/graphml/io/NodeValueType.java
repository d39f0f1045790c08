package app.graphml.io;

import app.graphml.io.parse.ParseContext;
import app.graphml.io.parse.ParseException;
import app.graphml.io.parse.ValueParser;
import app.graphml.io.parse.XmlReader;

import org.w3c.dom.Node;

/**
 * value type that creates dom-nodes as values.
 */
public class NodeValueType extends ValueParser {

	/**
	 * The value is the DOM content itself, not its text.
	 */
	protected Object readValue(ParseContext parseContext, Node contentValue)
			throws ParseException {
		return XmlReader.readNode(contentValue);
	}
}
