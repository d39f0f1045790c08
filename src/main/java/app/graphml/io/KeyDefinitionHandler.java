/*
 * Each matching entry gets its own newly created parser, but all of them share the one acceptor,
 * so values from every matching entry land in the same place. Entries already marked handled are
 * not skipped, and nothing is queued for later.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.RecordHandler;
import app.graphml.io.input.ValueParser;
import app.reflect.DataAcceptor;

/**
 * Installs a value parser feeding a fixed data acceptor for entries matching the key definition predicate.
 */
class KeyDefinitionHandler implements RecordHandler
{
    private final RecordPredicate keyDefinitionPredicate;
    private final GraphmlScope scope;
    private final ValueType valueType;
    /**
     * Shared by every parser this handler creates.
     */
    private final DataAcceptor dataAcceptor;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for KeyDefinitionHandler.
     */
    KeyDefinitionHandler(GraphmlFactory outer,
        RecordPredicate keyDefinitionPredicate,
        GraphmlScope scope,
        ValueType valueType, DataAcceptor dataAcceptor)
        throws ParseException
    {
        this.factory = outer;

        this.keyDefinitionPredicate = keyDefinitionPredicate;
        this.scope = scope;
        this.valueType = valueType;
        this.dataAcceptor = dataAcceptor;
    }

    public void process(ParseEntry entry)
        throws ParseException
    {
        // Entries that do not match are left untouched.
        if (keyDefinitionPredicate.matches(entry))
        {
            ValueParser inputHandler = GraphmlFactory.createValueParser(valueType);

            // Acceptor and scope are set before binding and installing, the reverse of
            // ConditionalDataHandler's order.
            inputHandler.setAcceptor(dataAcceptor);
            inputHandler.setScope(scope);

            GraphmlFactory.bindParser(entry, inputHandler, true);

            entry.setParser(inputHandler);
        }
    }
}
