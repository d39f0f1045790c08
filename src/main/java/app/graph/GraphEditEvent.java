package app.graph;

import app.reflect.Edge;
import app.reflect.Node;
import java.util.EventObject;

/**
 * The event source is always the Graph2D that changed, and the payload is the affected element.
 */
public class GraphEditEvent extends EventObject {

	public GraphEditEvent(Graph2D source, Object object) {
		super(source);
		payload = object;
	}
	public boolean isNode() {
		return payload instanceof Node;
	}
	public boolean isEdge() {
		return payload instanceof Edge;
	}

	
	/**
	 * True only when the payload is a BendPoint.
	 */
	public boolean isGroup() {
		return payload instanceof BendPoint;
	}

	public Object getPayload() {
		return payload;
	}
	private Object payload;
	public Graph2D getGraph() {
		return (Graph2D)super.getSource();
	}

}
