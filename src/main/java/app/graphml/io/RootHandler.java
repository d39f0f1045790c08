/*
 * Record handler that forwards every parse entry to the owning factory's processRoot.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.RecordHandler;

class RootHandler implements RecordHandler
{
    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for RootHandler.
     */
    RootHandler(GraphmlFactory outer)
        throws ParseException
    {
        this.factory = outer;
    }

    public void process(ParseEntry entry)
        throws ParseException
    {
        // A ParseException from processRoot propagates unchanged.
        factory.processRoot(entry);
    }
}
