package app.graph;

/**
 * The plain edge realizer: a line through the bends. New edges of a {@link Graph2D} get one.
 */
public class BasicEdgeRealizer extends EdgeView {
    public BasicEdgeRealizer() {
    }

    public BasicEdgeRealizer(EdgeView r) {
        super(r);
    }

    /**
     * The copy is always a BasicEdgeRealizer, whatever kind of realizer is given.
     */
    public EdgeView createCopy(EdgeView realizer) {
        return new BasicEdgeRealizer(realizer);
    }
}
