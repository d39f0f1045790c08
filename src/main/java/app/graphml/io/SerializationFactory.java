/*
 * Creates a new NamedAttribute for each call, set up with the stored name, scope, value type,
 * serialization callback and URI. The graph element passed in is not used, so every attribute gets
 * identical settings.
 */
package app.graphml.io;

import app.graphml.io.output.GraphAttribute;
import app.graphml.io.output.GraphElement;
import app.graphml.io.output.NamedAttribute;
import app.graphml.io.output.SerializationCallback;

class SerializationFactory implements OutputAttributeFactory {
	private final String name;
	private final GraphmlScope scope;
	private final ValueType type;
	private final SerializationCallback serializationCallback;
	private final String uri;

	SerializationFactory(String name, GraphmlScope scope, ValueType type,
	        SerializationCallback serializationCallback, String uri) {
		this.name = name;
		this.scope = scope;
		this.type = type;
		this.serializationCallback = serializationCallback;
		this.uri = uri;
	}

	public GraphAttribute createAttribute(GraphElement graphElement) {
		NamedAttribute graphAttribute = new NamedAttribute(name, scope, type);
		graphAttribute.setSerializationCallback(serializationCallback);
		graphAttribute.setUri(uri);
		// Clears the value-set flag explicitly, so each attribute starts unset whatever the
		// NamedAttribute constructor leaves it as.
		graphAttribute.setValueSet(false);
		return graphAttribute;
	}
}
