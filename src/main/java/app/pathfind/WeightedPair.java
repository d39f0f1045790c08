package app.pathfind;

/**
 * An entry of the overlap count of {@link WeightUpdater}: kind 1 stands for its area, other kinds
 * for a shape that lies at an anchor. The score counts the overlaps found.
 */
class WeightedPair {
    /**
     * Starts at 0 and is the only field that changes after construction.
     */
    int score;
    final int kind;
    final Object area;
    final Object anchor;
    private final Object shape;

    WeightedPair(int kind, Object area, Object anchor, Object shape) {
        this.kind = kind;
        this.area = area;
        this.anchor = anchor;
        this.shape = shape;
    }

    Object shape() {
        return shape;
    }
}
