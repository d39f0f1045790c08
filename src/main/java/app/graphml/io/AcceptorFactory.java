/*
 * Returns the DataAcceptor given at construction for every parse entry, whatever the entry is.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.reflect.DataAcceptor;

class AcceptorFactory implements DataAcceptorFactory {
	private final DataAcceptor dataAcceptor;
	AcceptorFactory(DataAcceptor dataAcceptor) {
		this.dataAcceptor = dataAcceptor;
	}
	public DataAcceptor createAcceptor(ParseEntry entry) {
		return dataAcceptor;
	}
}
