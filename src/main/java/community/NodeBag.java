package community;

import java.util.LinkedHashSet;

/**
 * Set of parts waiting to be rebuilt, in the order they were added.
 */
class NodeBag extends LinkedHashSet {
    NodeBag(int capacity) {
        super(capacity);
    }
}
