package app.labels;

/**
 * A y that bounds where the labelled nodes may start: from above (direction 0) or from below (1).
 */
class LabelShift {
    private final double y;
    /**
     * 0 bounds from above, 1 from below; the constructor checks neither.
     */
    private final byte direction;

    LabelShift(double y, byte direction) {
        this.y = y;
        this.direction = direction;
    }

    double getY() {
        return y;
    }

    byte getDirection() {
        return direction;
    }
}
