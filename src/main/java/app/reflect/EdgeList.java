package app.reflect;

/**
 * Another name of {@link EdgeVisitor}.
 */
public class EdgeList extends EdgeVisitor {
    public EdgeList() {
    }

    public EdgeList(Edge e) {
        add(e);
    }
}
