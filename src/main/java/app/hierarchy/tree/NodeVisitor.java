package app.hierarchy.tree;

import app.reflect.Node;

/**
 * Callback invoked once for each visited node.
 */
public interface NodeVisitor {
   void visitNode(Node node);
}
