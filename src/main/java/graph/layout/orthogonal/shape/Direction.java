package graph.layout.orthogonal.shape;

/**
 * The direction of an edge segment in an orthogonal drawing, y growing downwards. Its string is
 * an arrow that points that way: > right, < left, ^ up, _ down.
 */
public class Direction {
    public static final Direction RIGHT = new Direction(">");
    public static final Direction LEFT = new Direction("<");
    public static final Direction UP = new Direction("^");
    public static final Direction DOWN = new Direction("_");

    private final String arrow;

    private Direction(String arrow) {
        this.arrow = arrow;
    }

    public boolean sameAs(Direction direction) {
        // Comparing by identity works because the constructor is private and these four constants
        // are the only instances.
        return this == direction;
    }

    public String toString() {
        return arrow;
    }
}
