package community;

/**
 * An open path of PathSearch: its sidetrack (edge of node, or node's edge at edgeIndex), the
 * summed sidetrack cost and the label it was reached from.
 */
class Label implements Cloneable {
    double cost;
    int edgeIndex;
    TreeNode node;
    Label parent;

    /**
     * Shallow: node and parent are shared with the copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because Label implements Cloneable.
            throw new InternalError(e.toString());
        }
    }
}
