/*
 * Element handler that passes each graph element on to its owning GraphmlFactory's handleElement.
 */
package app.graphml.io;

import app.graphml.io.output.ElementHandler;
import app.graphml.io.output.GraphElement;
import app.graphml.io.output.GraphmlException;

class ElementHandlerAdapter implements ElementHandler
{
    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for ElementHandlerAdapter.
     */
    ElementHandlerAdapter(GraphmlFactory outer)
        throws GraphmlException
    {
        this.factory = outer;
    }

    public void handle(GraphElement element)
        throws GraphmlException
    {
        // A GraphmlException thrown by handleElement reaches the caller of handle unchanged.
        factory.handleElement(element);
    }
}
