package graph.layout.orthogonal.shape;

import app.reflect.Node;

/**
 * Keeps two nodes at least a number of grid units apart across segments of the given direction:
 * across vertical segments (UP, DOWN) the distance is horizontal, across horizontal ones it is
 * vertical.
 */
public class DistanceConstraint {
    public final Node source;
    public final Node target;
    public final int distance;
    public final int weight;
    public final Direction direction;

    /**
     * The values are stored as given, and nothing checks them.
     */
    public DistanceConstraint(Node source, Node target, int distance, int weight, Direction direction) {
        this.source = source;
        this.target = target;
        this.distance = distance;
        this.weight = weight;
        this.direction = direction;
    }
}
