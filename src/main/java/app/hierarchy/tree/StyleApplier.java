package app.hierarchy.tree;

import app.reflect.DataHandler;
import app.graph.GraphObserver;
import app.graph.Graph2D;

class StyleApplier implements NodeStyleTarget {

   private final HierarchyTree tree;

   StyleApplier(HierarchyTree tree) {
      this.tree = tree;
   }

   /**
    * For a HierarchyGraph the same observer is also attached as a GraphObserver, so it must
    * implement that interface.
    */
   public void applyTo(DataHandler data) {
      data.addGraphListener(HierarchyTree.getObserver(tree));

      if (data instanceof Graph2D) {
         ((Graph2D) data).addObserver((GraphObserver) HierarchyTree.getObserver(tree));
      }
   }

}
