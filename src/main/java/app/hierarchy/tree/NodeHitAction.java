/*
 * Lets a NodeHitTester decide, through its isHit, which mouse positions count as hits on the item
 * for NodeActionHandler.
 */
package app.hierarchy.tree;

import app.graph.Item;
import app.graph.NodeContext;

class NodeHitAction extends NodeActionHandler {

   private final NodeHitTester tester;

   NodeHitAction(NodeHitTester tester, Item item, NodeContext controller) {
      super(item, controller);
      this.tester = tester;
   }

   protected boolean hitTest(Item item, double x, double y) {
      return tester.isHit(item, x, y);
   }

}
