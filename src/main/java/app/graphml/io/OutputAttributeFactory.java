/*
 * Builds the output attribute to attach to a given graph element.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;

interface OutputAttributeFactory
{
    public GraphAttribute createAttribute(GraphElement element);
}
