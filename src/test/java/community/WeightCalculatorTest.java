/*
 * Checks closeness weights on a five-node path as the reciprocal of each node's distance sum, once
 * with every edge costing 2 and once by counting edges.
 */
package community;

import static org.junit.Assert.assertEquals;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.util.DataProviders;
import org.junit.Test;

public class WeightCalculatorTest {
    @Test
    public void closenessOnAPathIsHighestInTheMiddle() {
        Graph graph = new Graph();
        Node[] v = new Node[5];
        for (int i = 0; i < v.length; i++) {
            v[i] = graph.createNode();
            if (i > 0) {
                graph.createEdge(v[i - 1], v[i]);
            }
        }
        NodeMap weighted = graph.createNodeMap();
        NodeMap counted = graph.createNodeMap();
        WeightCalculator.computeWeights(graph, weighted, DataProviders.constant(new Double(2)), false);
        WeightCalculator.computeWeights(graph, counted, false);
        // Distance sums along the path: the end v0 has 1 + 2 + 3 + 4 = 10 and the middle v2 has 2
        // + 1 + 1 + 2 = 6; an edge cost of 2 doubles each sum.
        double[] sums = {10, 7, 6, 7, 10};
        for (int i = 0; i < v.length; i++) {
            assertEquals(1 / (2 * sums[i]), weighted.getDouble(v[i]), 1e-12);
            assertEquals(1 / sums[i], counted.getDouble(v[i]), 1e-12);
        }
    }
}
