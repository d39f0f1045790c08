package app.graphml.io;

import app.graphml.io.parse.ReadContext;
import app.reflect.DataAcceptor;
import app.util.WeakAcceptors;

import java.util.WeakHashMap;

class WeakDataAcceptorFactory implements DataAcceptorFactory {
	/**
	 * Each call gets its own weak map, so entries vanish once their keys are no longer strongly
	 * referenced.
	 */
	public DataAcceptor createAcceptor(ReadContext readContext) {
		return WeakAcceptors.fromMap(new WeakHashMap());
	}
}
