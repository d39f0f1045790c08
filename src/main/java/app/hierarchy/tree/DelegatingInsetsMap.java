package app.hierarchy.tree;

import app.reflect.Node;
import app.geom.Insets2D;
import app.graph.Graph2D;

/**
 * Delegates the computation of node insets to an {@link InsetsProvider}.
 */
class DelegatingInsetsMap extends InsetsMap {

   private final InsetsProvider provider;

   /**
    * The graph goes to InsetsMap; the provider gets the graph passed to each call.
    */
   DelegatingInsetsMap(InsetsProvider provider, Graph2D graph) {
      super(graph);
      this.provider = provider;
   }

   /**
    * The provider sees the tree graph passed here, not the graph given to the constructor.
    */
   Insets2D computeInsets(Graph2D treeGraph, Node node) {
      return provider.computeInsets(treeGraph, node);
   }

}
