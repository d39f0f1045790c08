package community;

import app.reflect.Node;
import app.util.Mapper;

/**
 * The default sort key of a node: its degree.
 */
class DegreeKey extends Mapper {
    /**
     * Throws ClassCastException unless given a Node.
     */
    public int getInt(Object node) {
        return ((Node) node).degree();
    }
}
