package app.graphml.io;

import app.graphml.io.parse.ReadContext;
import app.graphml.io.parse.ValueParser;

class ValueTypeFactory implements InputHandlerFactory {
	private final ValueType valueType;
	ValueTypeFactory(ValueType valueType) {
		this.valueType = valueType;
	}

	/**
	 * Ignores the read context, so the parser depends only on the value type.
	 */
	public ValueParser createInputHandler(ReadContext readContext) {
		return GraphmlHandler.valueParserFor(valueType);
	}
}
