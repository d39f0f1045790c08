package app.graph.layout.hierarchy.tree;

/**
 * Told of the data of each tree node by {@link TreeTraversal#visitAll}.
 */
public interface TreeVisitor {
    void visit(TreeElement node);
}
