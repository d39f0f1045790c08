package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ValueParser;

class ValueTypeFactory implements InputHandlerFactory {
	private final ValueType valueType;
	ValueTypeFactory(ValueType valueType) {
		this.valueType = valueType;
	}

	/**
	 * Ignores the entry, so the parser depends only on the value type.
	 */
	public ValueParser createInputHandler(ParseEntry entry) {
		return GraphmlFactory.createValueParser(valueType);
	}
}
