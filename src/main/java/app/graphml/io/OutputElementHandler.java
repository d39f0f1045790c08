/*
 * Attaches a data attribute to each graph element that passes a predicate, provided a data
 * provider exists for that element.
 */
package app.graphml.io;

import app.graphml.io.output.ElementHandler;
import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;
import app.reflect.DataProvider;

class OutputElementHandler implements ElementHandler
{
    private final Predicate queryPredicate;
    private final OutputAttributeFactory attributeFactory;
    private final DataProviderSource providerSource;
    private final GraphmlScope scope;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for OutputElementHandler.
     */
    OutputElementHandler(GraphmlFactory outer, Predicate queryPredicate,
        OutputAttributeFactory attributeFactory, DataProviderSource providerSource,
        GraphmlScope scope)
    {
        this.factory = outer;
        this.queryPredicate = queryPredicate;
        this.attributeFactory = attributeFactory;
        this.providerSource = providerSource;
        this.scope = scope;
    }

    public void handle(GraphElement element)
    {
        if (queryPredicate.test(element))
        {
            // Created before the provider lookup, so the attribute is built even for an element
            // without a provider and then dropped.
            GraphAttribute attribute = attributeFactory.createAttribute(element);

            DataProvider provider = providerSource.getDataProvider(element);

            // A null provider means the element gets no attribute of this kind, and nothing is
            // reported.
            if (provider != null)
            {
                attribute.setProvider(provider);
                // The provider is set first, so the attribute already has its data source when it
                // is attached.
                element.attach(attribute, scope);
            }
        }
    }
}
