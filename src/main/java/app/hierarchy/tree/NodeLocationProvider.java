package app.hierarchy.tree;

import app.reflect.Node2;
import app.geom.Insets2D;
import app.graph.HierarchyGraph;

/**
 * Delegates the computation of node insets to an {@link InsetsProvider}.
 */
class NodeLocationProvider extends InsetsMap {

   private final InsetsProvider provider;

   /**
    * The graph goes to InsetsMap; the provider gets the graph passed to each call.
    */
   NodeLocationProvider(InsetsProvider provider, HierarchyGraph graph) {
      super(graph);
      this.provider = provider;
   }

   Insets2D computeInsets(HierarchyGraph treeGraph, Node2 node) {
      return provider.computeInsets(treeGraph, node);
   }

}
