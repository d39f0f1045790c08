/*
 * A one-shot callback. On its first visit it passes the stored key definition element and parse
 * context to the element handler, and then removes itself from that context's listener list so
 * later events skip it.
 */
package app.graphml.io;

import app.graphml.io.input.Callback;
import app.graphml.io.input.ElementHandler;
import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.Visitor;

import org.w3c.dom.Element;

class KeyDefinitionListener extends Callback {
	private final ElementHandler handler;
	private final ParseContext context;
	private final Element keyDefinition;
	KeyDefinitionListener(ElementHandler handler, ParseContext parseContext, Element keyDefinition)
			throws ParseException {
		this.handler = handler;
		this.context = parseContext;
		this.keyDefinition = keyDefinition;
	}
	public void visit(Visitor visitor) throws ParseException {
		handler.handle(context, keyDefinition);
		// Removal happens after handling, so if handle throws, this listener stays registered and
		// runs again on the next visit.
		this.context.getListeners().removeListener(this);

	}
}
