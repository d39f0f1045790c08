package app.graph;

/**
 * Always passes true (constrained) as the second argument to the ZoomHandler constructor.
 */
public class BoundedTool extends ZoomHandler {

    public BoundedTool(NodeContext nodeContext) {
        super(nodeContext, true);
    }
}
