package app.hierarchy.tree;

import app.reflect.Node;
import app.graph.Graph2D;

import java.util.Comparator;

/**
 * All compare methods implicitly assume non-null arguments.
 */
class NodeLabelComparator implements Comparator {

   /**
    * Orders by each node's label in its own graph. The owners must be Graph2Ds, or the cast
    * fails.
    */
   public int compare(Object lhs, Object rhs) {
      Node lhsNode = (Node) lhs;
      Node rhsNode = (Node) rhs;

      Graph2D lhsGraph = (Graph2D) lhsNode.getGraph();
      Graph2D rhsGraph = (Graph2D) rhsNode.getGraph();

      // The two nodes may lie in different graphs. Each label is read from the node's own graph.
      return lhsGraph.getLabel(lhsNode).compareTo(rhsGraph.getLabel(rhsNode));
   }

}
