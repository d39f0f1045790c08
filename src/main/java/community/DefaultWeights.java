package community;

import app.reflect.Node2;
import app.util.Mapper;

/**
 * The default sort key of a node: its degree.
 */
class DefaultWeights extends Mapper {
    public int getInt(Object node) {
        return ((Node2) node).degree();
    }
}
