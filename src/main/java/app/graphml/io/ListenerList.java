/*
 * Fans parse events out to registered ParseListeners. Because it is itself a ParseListener, one
 * instance can stand in for many listeners. Every callback, for elements, graphs, data, nodes,
 * edges, keys, ports, visit and document end, uses the same steps. It copies the current list,
 * then calls each listener in registration order. A listener can therefore add or remove
 * listeners, including itself, during a call without breaking the loop. An exception from any
 * listener stops that dispatch and reaches the caller, so the listeners after it miss the event.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEvents;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ParseListener;
import app.graphml.io.input.Visitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListenerList implements ParseEvents, ParseListener {

	/**
	 * Duplicates are allowed, so a listener added twice is notified twice for each event.
	 */
	private List listeners = new LinkedList();

	public void beginElement(Visitor visitor) throws ParseException {
		if (listeners != null) {
			// The ArrayList snapshot prevents ConcurrentModificationException when a listener,
			// such as a self-removing callback, changes the list during the loop. A listener
			// removed mid-dispatch still gets the current event if it comes later in the snapshot.
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginElement(visitor);
			}
		}
	}

	public void endElement(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endElement(visitor);
			}
		}
	}

	public void beginGraph(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginGraph(visitor);
			}
		}
	}

	public void endGraph(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endGraph(visitor);
			}
		}
	}

	public void beginData(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginData(visitor);
			}
		}
	}

	public void endData(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endData(visitor);
			}
		}
	}

	public void beginNode(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginNode(visitor);
			}
		}
	}

	public void endNode(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endNode(visitor);
			}
		}
	}

	public void visit(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).visit(visitor);
			}
		}
	}

	public void beginEdge(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginEdge(visitor);
			}
		}
	}

	public void endEdge(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endEdge(visitor);
			}
		}
	}

	public void beginKey(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginKey(visitor);
			}
		}
	}

	public void endKey(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endKey(visitor);
			}
		}
	}

	public void beginPort(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).beginPort(visitor);
			}
		}
	}

	public void endPort(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endPort(visitor);
			}
		}
	}

	public void endDocument(Visitor visitor) throws ParseException {
		if (listeners != null) {
			Iterator iterator = new ArrayList(listeners).iterator();
			while (iterator.hasNext()) {
				((ParseListener) iterator.next()).endDocument(visitor);
			}
		}
	}

	/**
	 * A listener added during a dispatch is not in that dispatch's snapshot, so it first receives
	 * the next event.
	 */
	public void addListener(ParseListener parseListener) {
		listeners.add(parseListener);
	}

	/**
	 * Removes only the first occurrence, matched by equals. Removing a listener that is not
	 * present changes nothing.
	 */
	public void removeListener(ParseListener parseListener) {
		listeners.remove(parseListener);
	}
}
