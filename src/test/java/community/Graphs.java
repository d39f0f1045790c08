package community;

import app.reflect.Graph;
import app.reflect.Node;

/**
 * Small graphs of the community tests.
 */
class Graphs {
    /**
     * Two complete graphs of four nodes, 0-3 and 4-7, joined by the edge 3-4.
     */
    static Node[] twoGroups(Graph graph) {
        Node[] v = new Node[8];
        for (int i = 0; i < v.length; i++) {
            v[i] = graph.createNode();
        }
        // g takes 0 and 4, so each group gets its 6 inner edges; the bridge brings the total to
        // 13, which the tests count on.
        for (int g = 0; g < 8; g += 4) {
            for (int i = g; i < g + 4; i++) {
                for (int j = i + 1; j < g + 4; j++) {
                    graph.createEdge(v[i], v[j]);
                }
            }
        }
        graph.createEdge(v[3], v[4]);
        return v;
    }
}
