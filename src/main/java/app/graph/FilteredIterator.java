/*
 * Iterates over the elements of a ModelElements, passing each through the subclass's mapElement
 * and skipping those that map to null. hasNext and next both pull ahead lazily through advance,
 * which holds at most one mapped value in current until next hands it out and clears ready.
 */
package app.graph;

import app.reflect.Graph;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class FilteredIterator implements Iterator {

	FilteredIterator(ModelElements elements) {
	    this.elements = elements;
		inner = ModelElements.elementsOf(elements).iterator();
	    
	}
	
	@Override
	public boolean hasNext() {
	    if(!ready)
	        advance();
	    
	    return ready;
	}

	@Override
	public Object next() {
	    if(!ready)
	        advance();
	    
	    if(ready) {
	        ready = false;
	        return current;
	    }
		// Reached only when the underlying iterator runs out without yielding a non-null mapped
		// value.
		throw new NoSuchElementException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * A null return makes advance skip that element.
	 */
	abstract Object mapElement(Graph element);
	
	// Skips elements that map to null until a mapped value is found.
	private void advance() {
		final boolean DEBUG=Item.enabled;
		// The loop ends as soon as a value is ready, so the underlying iterator is never read
		// further ahead than one mapped value.
		while(inner.hasNext() && !ready) {
			Graph next = (Graph)inner.next();
			Object mapped = mapElement(next);
			if(mapped == null) {
			    continue;
			}
			current = mapped;
			ready = true;
			if(DEBUG) break;
		}
		
	}

	private final Iterator inner;
	private Object current;
	private boolean ready;
    private final ModelElements elements;
    
    
    
	
}
