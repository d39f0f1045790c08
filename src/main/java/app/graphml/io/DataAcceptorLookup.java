/*
 * Resolves the acceptor for each entry at call time by asking the entry's context data registry
 * for the provider stored under the key, then casting it to DataAcceptor.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.reflect.DataAcceptor;

class DataAcceptorLookup implements DataAcceptorFactory {
	private final Object dataAcceptorKey;
	DataAcceptorLookup(Object dataAcceptorKey) {
		this.dataAcceptorKey = dataAcceptorKey;
	}

	public DataAcceptor createAcceptor(ParseEntry entry) {
		return (DataAcceptor) entry.getContext().getDataRegistry().getDataProvider(dataAcceptorKey);
	}
}
