/*
 * Maps an edge to true exactly when the given DataProvider holds EdgeMarker.MARKED for it, so a
 * marker table can serve as a boolean edge filter.
 */
package app.graph;

import app.reflect.DataProvider;
import app.util.Mapper;

class MarkedEdgePredicate extends Mapper
{
    private final DataProvider markedInterEdges;
    private final RouterLayoutAdapter outer;

    MarkedEdgePredicate(final RouterLayoutAdapter outer, final DataProvider markedInterEdges)
    {
        this.outer = outer;
        this.markedInterEdges = markedInterEdges;
    }

    public boolean getBool(final Object edge)
    {
        // Compares by reference, so only the MARKED instance itself counts.
        return this.markedInterEdges.get(edge)==EdgeMarker.MARKED;
    }
}
