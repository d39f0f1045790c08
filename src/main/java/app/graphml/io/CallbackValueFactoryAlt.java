/*
 * Creates input handlers for parse entries. Each call ignores the entry and wraps the one stored
 * DeserializationCallback in a new CallbackValueParser. Parsers are therefore never shared between
 * entries, but all of them report to the same callback.
 */
package app.graphml.io;

import app.graphml.io.input.CallbackValueParser;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ValueParser;

class CallbackValueFactoryAlt implements InputHandlerFactory {
	private final DeserializationCallback deserializationCallback;
	CallbackValueFactoryAlt(DeserializationCallback deserializationCallback) {
		this.deserializationCallback = deserializationCallback;
	}
	public ValueParser createInputHandler(ParseEntry entry) {
		return new CallbackValueParser(deserializationCallback);
	}

}
