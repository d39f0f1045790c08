/*
 * Matches parse entries whose definition agrees with a configured name, scope and value type.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;

class AttributeKeyPredicate implements RecordPredicate
{
    private final String name;
    private final GraphmlScope scope;
    private final ValueType valueType;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for AttributeKeyPredicate.
     */
    AttributeKeyPredicate(GraphmlFactory outer, String name, GraphmlScope scope, ValueType valueType)
    {
        this.factory = outer;
        this.name = name;
        this.scope = scope;
        this.valueType = valueType;
    }

    public boolean matches(ParseEntry entry)
    {
        // All three checks run against the entry's definition and all must pass; evaluation stops
        // at the first failure, so a name mismatch skips the scope and type tests.
        return GraphmlFactory.matchesName(entry.getDefinition(), name) &&
                GraphmlFactory.matchesScope(entry.getDefinition(), scope) &&
                GraphmlFactory.matchesType(entry.getDefinition(), valueType);
    }
}
