package app.graphml.io;

import app.graphml.io.parse.CallbackValueParser;
import app.graphml.io.parse.DeserializationCallback;
import app.graphml.io.parse.ReadContext;
import app.graphml.io.parse.ValueParser;

class CallbackValueFactoryAlt implements InputHandlerFactory {
	private final DeserializationCallback deserializationCallback;
	CallbackValueFactoryAlt(DeserializationCallback deserializationCallback) {
		this.deserializationCallback = deserializationCallback;
	}
	/**
	 * Every call makes a new parser; this behaves the same as CallbackValueFactory.
	 */
	public ValueParser createInputHandler(ReadContext readContext) {
		return new CallbackValueParser(deserializationCallback);
	}

}
