package app.pathfind;

import app.reflect.NodeMap;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders the nodes of the conflict graph for pruning: the cheapest candidate first and, at equal
 * cost, candidates of node labels before those of edge labels.
 */
class StepComparator implements Comparator {
    private final Step[] steps;
    private final NodeMap stepIndex;
    private final NodeMap costs;

    StepComparator(Step[] steps, NodeMap stepIndex, NodeMap costs) {
        this.steps = steps;
        this.stepIndex = stepIndex;
        this.costs = costs;
    }

    public int compare(Object o1, Object o2) {
        // Lower cost sorts first.
        int c = SortUtil.compare(costs.getDouble(o1), costs.getDouble(o2));
        // At equal cost, the step of lower depth comes first; equal in both compares as 0.
        return c != 0 ? c : SortUtil.compare(steps[stepIndex.getInt(o1)].depth, steps[stepIndex.getInt(o2)].depth);
    }
}
