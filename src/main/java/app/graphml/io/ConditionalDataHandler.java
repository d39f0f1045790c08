/*
 * Installs a value parser on parse entries that pass a predicate, wires it to a freshly made data
 * acceptor, and later records that acceptor in a shared list. In process, the entry is filtered, a
 * parser is created and bound, the acceptor is attached, and a callback queued on the entry's
 * parse context adds the acceptor to filledAcceptors when the queue is visited.
 */
package app.graphml.io;

import app.graphml.io.input.Callback;
import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.RecordHandler;
import app.graphml.io.input.ValueParser;
import app.graphml.io.input.Visitor;
import app.reflect.DataAcceptor;

class ConditionalDataHandler implements RecordHandler
{
    private final boolean discardHandled;
    private final RecordPredicate queryPredicate;
    private final GraphmlScope scope;
    private final InputHandlerFactory inputHandlerFactory;
    private final DataAcceptorFactory dataAcceptorFactory;
    private final boolean fallThrough;
    private final AcceptorList filledAcceptors;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for ConditionalDataHandler.
     */
    ConditionalDataHandler(
        GraphmlFactory outer,
        boolean discardHandled,
        RecordPredicate queryPredicate,
        GraphmlScope scope,
        InputHandlerFactory inputHandlerFactory,
        DataAcceptorFactory dataAcceptorFactory,
        boolean fallThrough,
        AcceptorList filledAcceptors)
        throws ParseException
    {
        this.factory = outer;

        this.discardHandled = discardHandled;
        this.queryPredicate = queryPredicate;
        this.scope = scope;
        this.inputHandlerFactory = inputHandlerFactory;
        this.dataAcceptorFactory = dataAcceptorFactory;
        this.fallThrough = fallThrough;
        this.filledAcceptors = filledAcceptors;
    }

    public void process(final ParseEntry entry)
        throws ParseException
    {
        // With discardHandled set, entries already marked handled are skipped; without it every
        // entry is considered.
        if (!discardHandled || !entry.isHandled())
        {
            if (queryPredicate.matches(entry))
            {
                ValueParser inputHandler = inputHandlerFactory.createInputHandler(entry);

                GraphmlFactory.bindParser(entry, inputHandler, true);

                final DataAcceptor acceptor =
                        dataAcceptorFactory.createAcceptor(entry);

                // If no acceptor is made, the parser stays bound but is not installed as the
                // entry's parser, and nothing is queued.
                if (acceptor != null)
                {
                    inputHandler.setAcceptor(acceptor);
                    inputHandler.setScope(scope);

                    // Read before setParser so that, with fallThrough, the flag can be restored
                    // afterwards and later handlers see the entry in its earlier state.
                    boolean handled = entry.isHandled();

                    entry.setParser(inputHandler);

                    if (fallThrough)
                    {
                        entry.setHandled(handled);
                    }

                    // The acceptor is added to filledAcceptors only when the queue runs this
                    // callback, not during process.
                    entry.getContext().getQueue().add(new Callback()
                    {
                        public void visit(Visitor visitor)
                        {
                            filledAcceptors.add(acceptor);
                        }
                    });
                }
            }
        }
    }
}
