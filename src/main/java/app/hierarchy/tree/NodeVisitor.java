package app.hierarchy.tree;

import app.reflect.Node2;

/**
 * Callback invoked once for each visited node.
 */
public interface NodeVisitor {
   void visitNode(Node2 node);
}
