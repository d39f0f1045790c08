/*
 * Iterates lazily over nodes reached through a node's edges. Subclasses implement computeNext,
 * which sets node and available; the base class calls it at most once for each element handed out.
 * It throws ConcurrentModificationException whenever the manager's mod count differs from the
 * value captured at construction, and remove is unsupported.
 */
package app.hierarchy.tree;

import app.reflect.Edge;
import app.reflect.Node;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class NodeIterator implements Iterator {

   final Edge root;
   Edge cursor;
   Edge current;
   Node node;
   boolean available;

   private final int expectedModCount;

   private final HierarchyManager model;
   private boolean advanceDue;

   NodeIterator(HierarchyManager model, Node node) {
      this.model = model;
      this.root = node.getFirstEdge();
      this.cursor = root;
      this.expectedModCount = HierarchyManager.getModCount(model);
      this.advanceDue = true;
      this.available = false;
   }

   abstract Edge startAt(Node node);

   abstract Edge advanceFrom(Edge edge);

   abstract void computeNext();

   /**
    * {@inheritDoc}
    */
   public boolean hasNext() {
      checkModCount();
      return ensureAdvanced();
   }

   /**
    * {@inheritDoc}
    */
   public Object next() {
      checkModCount();
      if (ensureAdvanced()) {
         advanceDue = true;
         return node;
      }
      throw new NoSuchElementException();
   }

   /**
    * {@inheritDoc}
    */
   public void remove() {
      throw new UnsupportedOperationException();
   }

   /**
    * The advanceDue flag holds off computeNext until hasNext or next needs a node, so repeated
    * hasNext calls do not skip elements.
    */
   private boolean ensureAdvanced() {
      if (advanceDue) {
         computeNext();
         advanceDue = false;
      }
      return available;
   }

   private void checkModCount() {
      int modCount = HierarchyManager.getModCount(this.model);
      if (modCount != expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

}
