package app.hierarchy.tree;

import app.reflect.DataHandler;
import app.reflect.Node;
import app.graph.Graph2D;

import java.util.Comparator;

/**
 * All compare methods implicitly assume non-null arguments.
 */
class NodeOrderComparator2 implements Comparator {

   /**
    * Orders by each node's sort key from its own owner. Owners must be HierarchyGraphs, or the
    * cast fails.
    */
   public int compare(Object lhs, Object rhs) {
      Node lhsNode = (Node) lhs;
      Node rhsNode = (Node) rhs;

      DataHandler lhsData = lhsNode.getOwner();
      DataHandler rhsData = rhsNode.getOwner();

      Graph2D lhsGraph = (Graph2D) lhsData;
      Graph2D rhsGraph = (Graph2D) rhsData;

      return lhsGraph.getLabel(lhsNode).compareTo(rhsGraph.getLabel(rhsNode));
   }

}
