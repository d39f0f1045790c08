package community;

import java.util.LinkedHashSet;

/**
 * Set of parts waiting to be rebuilt, in the order they were added.
 */
class LayerBatch extends LinkedHashSet {
    /**
     * A layer added twice is kept once, at its first place.
     */
    LayerBatch(int capacity) {
        super(capacity);
    }
}
