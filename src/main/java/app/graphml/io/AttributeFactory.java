/*
 * Produces output attributes from a name, URI, scope and value type fixed at construction.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;

class AttributeFactory implements OutputAttributeFactory
{
    private final String name;
    private final String uri;
    private final GraphmlScope scope;

    private final ValueType type;

    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for AttributeFactory.
     */
    AttributeFactory(GraphmlFactory outer, String name, String uri, GraphmlScope scope, ValueType type)
    {
        this.factory = outer;
        this.name = name;
        this.uri = uri;
        this.scope = scope;
        this.type = type;
    }

    /**
     * The element argument is ignored: every call goes to GraphmlFactory.newAttribute with the
     * same four stored settings, so all elements get attributes built alike.
     */
    public GraphAttribute createAttribute(GraphElement element)
    {
        return GraphmlFactory.newAttribute(name, uri, scope, type);
    }
}
