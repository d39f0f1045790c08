/*
 * Gives an edge, its data and a kind byte, where source bit 1 and target bit 2 combine into
 * KIND_BOTH.
 */
package bus.routing;

import app.reflect.Edge;

public interface EdgeInfo {

    public byte KIND_NONE = 0;
    public byte KIND_SOURCE = 1; //  0001
    public byte KIND_TARGET = 2; //  0010
    public byte KIND_BOTH = 3; // 0011	
    
    public Object getData();
    public byte getKind();
    public Edge getEdge();
        
}
