package app.layout;

/**
 * A place where an edge end may meet its node: a side, and for a fixed candidate the point,
 * relative to the node centre. Data providers under the two keys give an edge's candidates for
 * each end as a Collection.
 */
public class EdgePortCandidate {
    public static final Object SOURCE_CANDIDATES_KEY = "app.layout.EdgePortCandidate.SOURCE_CANDIDATES_KEY";
    public static final Object TARGET_CANDIDATES_KEY = "app.layout.EdgePortCandidate.TARGET_CANDIDATES_KEY";

    private final double x;
    private final double y;
    private final int side;
    private final boolean fixed;
    /**
     * Every factory here sets cost 0, so candidates made here all tie on cost.
     */
    private final double cost;

    private EdgePortCandidate(double x, double y, int side, boolean fixed, double cost) {
        this.x = x;
        this.y = y;
        this.side = side;
        this.fixed = fixed;
        this.cost = cost;
    }

    /**
     * A fixed candidate at (x, y) on the given side.
     */
    public static EdgePortCandidate create(double x, double y, int side) {
        return new EdgePortCandidate(x, y, side, true, 0);
    }

    /**
     * A candidate anywhere on the constraint's side.
     */
    public static EdgePortCandidate fromPortSide(PortConstraint constraint) {
        // Not fixed, so its point (0,0) stands for no place; toPortSide makes a weak constraint.
        return new EdgePortCandidate(0, 0, constraint.getSide(), false, 0);
    }

    /**
     * The constraint for this candidate's side, strong for a fixed candidate.
     */
    public PortConstraint toPortSide() {
        // The int side is narrowed to byte, keeping only its low eight bits.
        return PortConstraint.create((byte) side, fixed);
    }

    public int getSide() {
        return side;
    }

    public double getCost() {
        return cost;
    }

    public boolean isFixed() {
        return fixed;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
