/*
 * Base for animations that resize one node: the working width and height are reread from the node
 * on every start, subclasses change them while running, and applySize writes them back to the
 * node. When a repainter is given, start adds the node to it and registers the pair, and stop
 * undoes both in reverse order before calling the base stop.
 */
package app.graph;

import app.anim.Resizable;

abstract class AbstractNodeSizeAnimation extends AbstractAnimation {
   final Item node;
   final Resizable target;
   double width;
   double height;
   private final ViewRepainter listener;

   AbstractNodeSizeAnimation(Item node, Resizable target, Timeline timeline, long length, ViewRepainter listener) {
      super(timeline, length);
      this.node = node;
      this.target = target;
      this.listener = listener;
      this.width = node.getWidth();
      this.height = node.getHeight();
   }

   public void start() {
      super.start();
      this.width = this.node.getWidth();
      this.height = this.node.getHeight();
      if (this.listener != null) {
         this.listener.addNode(this.node);
         NodeRegistry.register(this.node, this.listener);
      }
   }

   public void stop() {
      if (this.listener != null) {
         NodeRegistry.unregister(this.node, this.listener);
         this.listener.removeNode(this.node);
      }

      super.stop();
   }

   void applySize() {
      this.node.setSize(this.width, this.height);
   }
}
