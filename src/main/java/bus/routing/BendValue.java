/*
 * Holds a bend label with a key value, which is either given directly or taken from another
 * KeySource's key, and returns it from getKey.
 */
package bus.routing;

import app.layout.EdgeLabel;

class BendValue implements KeySource {

    private EdgeLabel bend;
    private Object value;
    
    BendValue(EdgeLabel bend, Object value) {
    	this.bend = bend;
    	this.value = value;
    }
    
    BendValue(EdgeLabel bend, KeySource key) {
    	this.value = key.getKey();
    	this.bend = bend;
    }
    
	public Object getKey() {
		return value;
	}
}
