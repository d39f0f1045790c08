/*
 * Source of value parsers for a single type chosen at construction.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ValueParser;

class ScalarValueInputFactory implements InputHandlerFactory
{
    private final ValueType valueType;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for ScalarValueInputFactory.
     */
    ScalarValueInputFactory(GraphmlFactory outer, ValueType valueType)
    {
        this.factory = outer;
        this.valueType = valueType;
    }

    public ValueParser createInputHandler(ParseEntry entry)
    {
        // Ignores the entry and returns what GraphmlFactory.createValueParser yields for the
        // stored type, once per call.
        return GraphmlFactory.createValueParser(valueType);
    }
}
