/*
 * Graph element predicate that accepts everything.
 */
package app.graphml.io;

import app.graphml.io.output.GraphElement;

class TruePredicate implements Predicate
{
    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for TruePredicate.
     */
    TruePredicate(GraphmlFactory outer)
    {
        this.factory = outer;
    }

    public boolean test(GraphElement element)
    {
        // Constant result, so null elements pass too.
        return true;
    }
}
