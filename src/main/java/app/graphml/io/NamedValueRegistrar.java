/*
 * Attaches value parsers to parse entries whose definition matches the stored name. For each such
 * entry it creates a parser for the stored value type, points it at the stored acceptor, binds it
 * and sets it as the entry's parser. Entries that do not match are left untouched.
 */
package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.RecordHandler;
import app.graphml.io.input.ValueParser;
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

	public void process(ParseEntry entry) throws ParseException {
		if (GraphmlFactory.matchesName(entry.getDefinition(), name)) {
			ValueParser input = GraphmlFactory.createValueParser(valueType);
			input.setAcceptor(dataAcceptor);
			GraphmlFactory.bindParser(entry, input, true);
			entry.setParser(input);
		}
	}
}
