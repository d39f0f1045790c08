/*
 * Builds an output attribute from the stored name, URI, scope and value type through
 * GraphmlFactory.newAttribute. The graph element is ignored, so every call uses identical
 * settings.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;

class SchemaItemFactory implements OutputAttributeFactory {
	private final String name;
	private final String uri;
	private final GraphmlScope scope;
	private final ValueType type;

	SchemaItemFactory(String name, String uri, GraphmlScope scope, ValueType type) {
		this.name = name;
		this.uri = uri;
		this.scope = scope;
		this.type = type;
	}

	public GraphAttribute createAttribute(GraphElement graphElement) {
		return GraphmlFactory.newAttribute(name, uri, scope, type);
	}
}
