package bus.routing;

import L.J.NodeLabelLayout;

/**
 * Holds only the handle of a port datum.
 */
class PortValue implements HandleSource {
	
    private final NodeLabelLayout port;
    private final Object value;
    
    PortValue(NodeLabelLayout port, Object value) {
    	this.port = port;
    	this.value = value;
    }
    
    /**
     * Copies the handle out of data, which must not be null.
     */
    PortValue(NodeLabelLayout port, HandleSource data) {
    	// Only the handle returned at this moment is stored, so a later change of data's handle is
    	// not seen here.
    	this(port, data.getHandle());
    }
    
	/**
	 * Returns the value given at construction, null if null was given.
	 */
	public Object getHandle() {
		return value;
	}
}
