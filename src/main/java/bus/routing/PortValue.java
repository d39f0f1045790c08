package bus.routing;

import L.J.NodeLabelLayout;

/**
 * Holds only the handle of a port datum.
 */
class NodeValue implements HandleSource {
	
    private final NodeLabelLayout node;
    private final Object value;
    
    NodeValue(NodeLabelLayout node, Object value) {
    	this.node = node;
    	this.value = value;
    }
    
    /**
     * Copies the handle out of port, which must not be null.
     */
    NodeValue(NodeLabelLayout node, HandleSource port) {
    	this(node, port.getHandle());
    }
    
	public Object getHandle() {
		return value;
	}
}
