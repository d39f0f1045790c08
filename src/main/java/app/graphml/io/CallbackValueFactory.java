package app.graphml.io;

import app.graphml.io.parse.CallbackValueParser;
import app.graphml.io.parse.DeserializationCallback;
import app.graphml.io.parse.ReadContext;
import app.graphml.io.parse.ValueParser;

class CallbackValueFactory implements InputHandlerFactory {
	private final DeserializationCallback deserializationCallback;
	CallbackValueFactory(DeserializationCallback deserializationCallback) {
		this.deserializationCallback = deserializationCallback;
	}
	/**
	 * Every call makes a new parser around the same shared callback.
	 */
	public ValueParser createInputHandler(ReadContext readContext) {
		return new CallbackValueParser(deserializationCallback);
	}
}
