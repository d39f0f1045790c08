package bus.routing;

import L.J.SG;

class BendValue implements KeySource {

    private SG bend;
    private Object value;
    
    BendValue(SG bend, Object value) {
    	this.bend = bend;
    	this.value = value;
    }
    
    /**
     * Copies the key's value at construction. The key must not be null.
     */
    BendValue(SG bend, KeySource key) {
    	this.value = key.getKey();
    	this.bend = bend;
    }
    
	public Object getKey() {
		return value;
	}
}
