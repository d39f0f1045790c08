package app.graphml.io;

import app.graphml.io.model.GraphElement;

interface Predicate {
	public boolean test(GraphElement graphElement);
}
