/*
 * Base for a search step. It holds a fixed index, a forced flag, a depth and the results list.
 * Subclasses fill the results in expand, and SearchState reads them through getResults. Results
 * stay null until expand or setResults assigns them.
 */
package app.pathfind;

import app.reflect.ItemList;
import app.layout.LayoutGraph;

/**
 * A single step of the search that produces candidate results.
 */
abstract class Step {
    public static final int STATE_PENDING = 0;
    public static final int STATE_DONE = 1;

    private int index;

    private boolean forced;

    /**
     * Generated result objects.
     */
    protected ItemList results;

    protected int depth;

    public Step(int stepIndex) {
        index = stepIndex;
        forced = false;
    }

    public int getIndex() {
        return index;
    }

    public ItemList getResults() {
        return results;
    }

    public abstract void expand(LayoutGraph graph);

    public boolean isForced() {
        return forced;
    }

    public abstract void undo();

    public void setForced(boolean force) {
        forced = force;
    }

    void setResults(ItemList candidates) {
        results = candidates;
    }
}
