package graph.layout;

/**
 * Free space kept around a node, given in the order top, left, bottom, right as insets. A layout
 * reads the halos from the data provider under DP_KEY.
 */
public class NodeHalo {
    public static final Object DP_KEY = "graph.layout.NodeHalo.DP_KEY";

    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    /**
     * The arguments come top, left, bottom, right, which is the order of Insets2D and not
     * clockwise.
     */
    public NodeHalo(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
