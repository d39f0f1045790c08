/*
 * Wraps an already built DOM document. Each read passes that document, together with the target
 * graph and read options, to the given XmlReader, so reading the same handler twice parses the
 * same document twice.
 */
package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.XmlReader;
import app.reflect.Graph;

import org.w3c.dom.Document;

class DocumentHandler implements DocumentParser {
	private final Document document;
	DocumentHandler(Document document) throws ParseException {
		this.document = document;
	}

	public void read(Graph graph, XmlReader reader, ReadOptions readOptions)
			throws ParseException {
		reader.parse(document, graph, readOptions);
	}
}
