/*
 * Tests Louvain community detection with unit edge weights. The tests check the communities it
 * finds, the modularity it returns, and its result when the time limit is reached or the graph has
 * no edges. Results come back through an id map and an optional map of NodeSet hierarchies, which
 * cluster also accepts as null.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.util.DataProviders;
import java.util.HashSet;
import org.junit.Test;

public class LouvainTest {
    @Test
    public void twoDenseGroupsJoinedByOneEdgeGiveTwoCommunities() {
        Graph graph = new Graph();
        // Two four-node cliques of six edges each plus one bridge give 13 edges, so twice the
        // total weight is 26 and each group's degree sum is 13.
        Node[] v = Graphs.twoGroups(graph);
        NodeMap ids = graph.createNodeMap();
        NodeMap sets = graph.createNodeMap();
        double modularity = new Louvain(60000).cluster(graph, DataProviders.constant(new Double(1)), ids, sets);
        // 2 * (6/13 - (13/26)^2)
        assertEquals(2 * (6 / 13.0 - 0.25), modularity, 1e-9);
        // v1 and v6 end the first level alone, so each group is whole one level higher
        for (int i = 0; i < 8; i++) {
            assertEquals(ids.getInt(v[i / 4 * 4]), ids.getInt(v[i]));
            // For every node of a group, two find calls reach the same set.
            assertSame(((NodeSet) sets.get(v[i / 4 * 4])).find().find(), ((NodeSet) sets.get(v[i])).find().find());
        }
        assertNotEquals(ids.getInt(v[0]), ids.getInt(v[4]));
        NodeSet group = ((NodeSet) sets.get(v[0])).find().find();
        assertNotEquals(group, ((NodeSet) sets.get(v[4])).find().find());
        // One more find reaches a set shared by both groups, whose own find is null and ends the
        // hierarchy.
        assertSame(group.find(), ((NodeSet) sets.get(v[4])).find().find().find());
        assertNull(group.find().find());
    }

    @Test
    public void reachedTimeLimitOrNoEdgesLeaveEveryNodeAlone() {
        Graph graph = new Graph();
        Node[] v = Graphs.twoGroups(graph);
        NodeMap ids = graph.createNodeMap();
        // With a limit of -1 the limit is reached at once, and a null set map is accepted.
        new Louvain(-1).cluster(graph, DataProviders.constant(new Double(1)), ids, null);
        HashSet distinct = new HashSet();
        for (int i = 0; i < v.length; i++) {
            distinct.add(ids.get(v[i]));
        }
        assertEquals(8, distinct.size());

        Graph empty = new Graph();
        Node a = empty.createNode();
        Node b = empty.createNode();
        ids = empty.createNodeMap();
        // Two nodes and no edges give modularity 0 and separate ids.
        assertEquals(0, new Louvain(60000).cluster(empty, DataProviders.constant(new Double(1)), ids, null), 0);
        assertNotEquals(ids.getInt(a), ids.getInt(b));
    }

    @Test
    public void pathOfThreeHangingFromATriangleIsACommunityOfItsOwn() {
        Graph graph = new Graph();
        Node[] v = new Node[6];
        for (int i = 0; i < 6; i++) {
            v[i] = graph.createNode();
        }
        graph.createEdge(v[0], v[1]);
        graph.createEdge(v[1], v[2]);
        graph.createEdge(v[2], v[3]);
        graph.createEdge(v[3], v[4]);
        graph.createEdge(v[3], v[5]);
        // A path 0-1-2 joined by 2-3 to the triangle 3, 4, 5 has six edges, so twice the weight is
        // 12; the path's group has 2 inner edges and degree sum 5, the triangle's 3 and 7.
        graph.createEdge(v[4], v[5]);
        NodeMap ids = graph.createNodeMap();
        // The expected value works out as 2/6 + 3/6 - 25/144 - 49/144 = 120/144 - 74/144 = 23/72.
        double modularity = new Louvain(60000).cluster(graph, DataProviders.constant(new Double(1)), ids, null);
        // 2/6 - (5/12)^2 + 3/6 - (7/12)^2
        assertEquals(23 / 72.0, modularity, 1e-9);
        for (int i = 0; i < 6; i++) {
            assertEquals(ids.getInt(v[i / 3 * 3]), ids.getInt(v[i]));
        }
        assertNotEquals(ids.getInt(v[0]), ids.getInt(v[3]));
    }

    @Test
    public void nodeThatStaysKeepsItsEdgesInItsCommunity() {
        Graph graph = new Graph();
        graph.createEdge(graph.createNode(), graph.createNode());
        // the time limit stops the second pass after the first node, which stays with the other
        // one: 1/1 - (2/2)^2
        assertEquals(0, new Louvain(-1).cluster(graph, DataProviders.constant(new Double(1)), graph.createNodeMap(), null), 1e-9);
    }
}
