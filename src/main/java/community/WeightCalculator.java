/*
 * Gives each node the reciprocal of the sum of its shortest-path distances, or positive infinity
 * when that sum is zero. One overload reads edge costs and fills an all-pairs distance matrix in
 * one call. The other runs one distance pass from each node in turn, reusing a single array.
 */
package community;

import app.reflect.Graph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.NodeMap;
import app.reflect.NodeCursor;
import app.reflect.Node;
import app.reflect.EdgeCursor;

public class WeightCalculator {
   public static void computeWeights(Graph graph, NodeMap weights, DataProvider costs, boolean directed) {
      boolean flag = Switches.flag;
      // Edge costs are stored in edge cursor order, one entry per edge.
      double[] edgeWeights = new double[graph.edgeCount()];
      int index = 0;
      EdgeCursor edges = graph.edges();

      while(edges.ok()) {
         Edge edge = edges.edge();
         edgeWeights[index] = costs.getDouble(edge);
         ++index;
         edges.next();
         if (flag) {
            break;
         }
      }

      int count = graph.nodeCount();
      // Uses count × count doubles, so 1000 nodes take about 8 MB.
      double[][] distances = new double[count][count];
      Propagator.allPairsDistances(graph, directed, edgeWeights, distances);
      NodeCursor nodes = graph.nodes();

      // Row i is paired with the i-th node of the node cursor, so matrix rows must follow node
      // cursor order.
      for(int row = 0; row != count; ++row) {
         double sum = 0.0D;

         for(int column = 0; column != count; ++column) {
            sum += distances[row][column];
            if (flag) {
               return;
            }
         }

         // A zero sum would divide by zero, so it maps to infinity. A sum of 4 gives 0.25.
         weights.setDouble(nodes.node(), sum == 0.0D ? Double.POSITIVE_INFINITY : 1.0D / sum);
         nodes.next();
         if (flag) {
            break;
         }
      }

   }

   /**
    * Needs only one array of nodeCount doubles, which distancesFrom overwrites on each pass.
    */
   public static void computeWeights(Graph graph, NodeMap weights, boolean directed) {
      boolean flag = Switches.flag;
      double[] distances = new double[graph.nodeCount()];
      NodeCursor nodes = graph.nodes();

      while(true) {
         if (nodes.ok()) {
            Node node = nodes.node();
            double sum = 0.0D;
            Propagator.distancesFrom(graph, node, directed, distances);
            int index = 0;

            while(true) {
               if (index != graph.nodeCount()) {
                  sum += distances[index];
                  ++index;
                  if (flag) {
                     break;
                  }

                  if (!flag) {
                     continue;
                  }
               }

               weights.setDouble(node, sum == 0.0D ? Double.POSITIVE_INFINITY : 1.0D / sum);
               nodes.next();
               break;
            }

            if (!flag) {
               continue;
            }
         }

         return;
      }
   }
}
