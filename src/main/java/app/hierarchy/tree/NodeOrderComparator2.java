package app.hierarchy.tree;

import app.reflect.DataHandler;
import app.reflect.Node2;
import app.graph.HierarchyGraph;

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
      Node2 lhsNode = (Node2) lhs;
      Node2 rhsNode = (Node2) rhs;

      DataHandler lhsData = lhsNode.getOwner();
      DataHandler rhsData = rhsNode.getOwner();

      HierarchyGraph lhsGraph = (HierarchyGraph) lhsData;
      HierarchyGraph rhsGraph = (HierarchyGraph) rhsData;

      return lhsGraph.getSortKey(lhsNode).compareTo(rhsGraph.getSortKey(rhsNode));
   }

}
