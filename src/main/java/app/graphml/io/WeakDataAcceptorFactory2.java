/*
 * Gives each parse entry its own acceptor, backed by a new WeakHashMap.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.reflect.DataAcceptor;
import app.util.Maps;

import java.util.WeakHashMap;

class WeakDataAcceptorFactory2 implements DataAcceptorFactory
{
    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for WeakDataAcceptorFactory2.
     */
    WeakDataAcceptorFactory2(GraphmlFactory outer)
    {
        this.factory = outer;
    }

    public DataAcceptor createAcceptor(ParseEntry entry)
    {
        // Keys are held weakly, so entries whose keys are no longer strongly reachable elsewhere
        // may vanish from the map.
        return Maps.fromMap(new WeakHashMap());
    }
}
