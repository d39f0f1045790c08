package app.hierarchy.tree;

import app.reflect.Graph;
import app.graph.GraphObserver;
import app.graph.Graph2D;

/**
 * Hooks the tree's single observer into each graph that the manager passes to it.
 */
class ObserverInstaller implements GraphAction {

   private final HierarchyTree tree;

   ObserverInstaller(HierarchyTree tree) {
      this.tree = tree;
   }

   /**
    * For a Graph2D the same observer is also attached as a GraphObserver, so it must implement
    * that interface.
    */
   public void applyTo(Graph graph) {
      // All graphs share one observer instance, so it is registered with each graph rather than
      // created per graph.
      graph.addGraphListener(HierarchyTree.getObserver(tree));

      if (graph instanceof Graph2D) {
         ((Graph2D) graph).addObserver((GraphObserver) HierarchyTree.getObserver(tree));
      }
   }

}
