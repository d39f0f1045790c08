package app.hierarchy.tree;

import app.reflect.Node;
import app.geom.Dimension;
import app.graph.Graph2D;
import app.graph.SizeProvider;
import app.util.Mapper;

/**
 * Maps each node to the minimum size reported by its realizer's size provider,
 * or to a zero size when the realizer has no size provider.
 */
public class MinimumSizeMap extends Mapper {

   private final Graph2D graph;

   /**
    * The same instance is returned for every node without a size provider.
    */
   private Dimension defaultSize = new Dimension(0.0, 0.0);

   public MinimumSizeMap(Graph2D graph) {
      this.graph = graph;
   }

   /**
    * Every node without a size provider gets the same default object, so callers must not change
    * the returned size.
    */
   public Object get(Object node) {
      // The node must be a Node and have a realizer.
      SizeProvider sizeProvider = graph.getNodeRealizer((Node) node).getSizeProvider();
      if (sizeProvider != null) {
         return sizeProvider.getMinimumSize();
      }
      return defaultSize;
   }

}
