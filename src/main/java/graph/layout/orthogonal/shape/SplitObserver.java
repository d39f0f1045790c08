package graph.layout.orthogonal.shape;

import graph.layout.split.SplitListener;

/**
 * Watches the splits and merges of a split graph as a listener does.
 */
public interface SplitObserver extends SplitListener {
}
