/*
 * FilteredIterator whose mapping delegates to ModelElements.mapElementOf with the collection's
 * mapping and a fixed model node; a null result there skips that graph.
 */
package app.graph;

import app.reflect.Graph;
import app.reflect.Node;

class ModelElementIterator extends FilteredIterator {
    
    
    ModelElementIterator(ModelElements elements, Node model) {
        super(elements);
        this.elements = elements;
        this.model = model;
        
    }

    
    Object mapElement(Graph graph) {
        return ModelElements.mapElementOf(elements, ModelElements.getMapping(elements), model, graph);
    }
    
    private final Node model;
    private final ModelElements elements;
}
