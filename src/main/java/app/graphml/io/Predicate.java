/*
 * Tests whether an output graph element meets a condition.
 */
package app.graphml.io;

import app.graphml.io.output.GraphElement;

interface Predicate {
	public boolean test(GraphElement graphElement);
}
