package app.graphml.io;

import app.graphml.io.input.ParseEntry;

/**
 * Tells whether a key definition is one a handler reads.
 */
interface RecordPredicate
{
    /**
     * Called once for each key definition offered, with that read's context.
     */
    public boolean matches(ParseEntry entry);
}
