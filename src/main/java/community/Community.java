/*
 * Holds one community's state in private fields that are read and changed only through static
 * accessors, which take the community as their first argument. The add methods add to a sum and
 * the set methods overwrite it. No method here ties the three sums to the node lists, so callers
 * must update both together when a node moves.
 */
package community;

import app.reflect.Node;
import app.reflect.NodeList;

/**
 * A community of LouvainOptimizer: its nodes in the graph of the current level, its members in the
 * input graph, and the sums the modularity gain is computed from.
 */
final class Community {
    private final NodeList nodes = new NodeList();
    /**
     * No method here adds to members; it is filled through the list that getMembers returns, which
     * is this field itself, not a copy.
     */
    private final NodeList members = new NodeList();
    /**
     * The three sums start at 0.0, and only the add and set methods below change them.
     */
    private double internalWeight;
    private double degree;
    private double linkWeight;
    private boolean marked;

    Community(ClusterTag tag) {
    }

    void addNode(Node node) {
        nodes.add(node);
    }

    void removeNode(Node node) {
        nodes.remove(node);
    }

    static NodeList getNodes(Community community) {
        return community.nodes;
    }

    static NodeList getMembers(Community community) {
        return community.members;
    }

    static double getInternalWeight(Community community) {
        return community.internalWeight;
    }

    static void setInternalWeight(Community community, double weight) {
        community.internalWeight = weight;
    }

    static void addInternalWeight(Community community, double weight) {
        community.internalWeight += weight;
    }

    static double getDegree(Community community) {
        return community.degree;
    }

    static void setDegree(Community community, double degree) {
        community.degree = degree;
    }

    static void addDegree(Community community, double degree) {
        community.degree += degree;
    }

    static double getLinkWeight(Community community) {
        return community.linkWeight;
    }

    static void setLinkWeight(Community community, double weight) {
        community.linkWeight = weight;
    }

    static void addLinkWeight(Community community, double weight) {
        community.linkWeight += weight;
    }

    static boolean isMarked(Community community) {
        return community.marked;
    }

    static void setMarked(Community community, boolean marked) {
        community.marked = marked;
    }
}
