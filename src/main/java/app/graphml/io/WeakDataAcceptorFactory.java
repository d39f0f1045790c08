/*
 * Gives every entry a new DataAcceptor from Maps.fromMap over a fresh WeakHashMap.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.reflect.DataAcceptor;
import app.util.Maps;

import java.util.WeakHashMap;

class WeakDataAcceptorFactory implements DataAcceptorFactory {
	public DataAcceptor createAcceptor(ParseEntry entry) {
		return Maps.fromMap(new WeakHashMap());
	}
}
