package app.graph;

/**
 * Always passes true as the second argument to the ContextTool constructor.
 */
public class BoundedTool extends ContextTool {

    public BoundedTool(NodeContext nodeContext) {
        super(nodeContext, true);
    }
}
