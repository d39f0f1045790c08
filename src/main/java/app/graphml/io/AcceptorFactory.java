package app.graphml.io;

import app.graphml.io.parse.ReadContext;
import app.reflect.DataAcceptor;

class AcceptorFactory implements DataAcceptorFactory {
	private final DataAcceptor dataAcceptor;
	AcceptorFactory(DataAcceptor dataAcceptor) {
		this.dataAcceptor = dataAcceptor;
	}
	/**
	 * The same acceptor is shared by every read.
	 */
	public DataAcceptor createAcceptor(ReadContext readContext) {
		return dataAcceptor;
	}
}
