package app.graphml.io;

import app.graphml.io.parse.ParseException;
import app.graphml.io.parse.ReadContext;
import app.graphml.io.parse.RecordHandler;
import app.graphml.io.parse.ValueParser;
import app.reflect.DataAcceptor;

class NamedValueRegistrar implements RecordHandler {
	private final String name;
	private final ValueType valueType;
	private final DataAcceptor dataAcceptor;

	NamedValueRegistrar(String name, ValueType valueType, DataAcceptor dataAcceptor)
			throws ParseException {
		this.name = name;
		this.valueType = valueType;
		this.dataAcceptor = dataAcceptor;
	}

	/**
	 * Does nothing for records with another name. A fresh parser for each match keeps value state
	 * from leaking between records. It is fully set up before being pushed.
	 */
	public void handle(ReadContext context) throws ParseException {
		if (GraphmlHandler.matchesName(context.getNode(), name)) {
			ValueParser input = GraphmlHandler.valueParserFor(valueType);
			input.setDataAcceptor(dataAcceptor);
			GraphmlHandler.initParser(context, input, true);
			context.pushParser(input);
		}
	}
}
