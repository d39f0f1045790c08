/*
 * Orders edges for sorting by the values a NodeMap holds for their end nodes, with port-side
 * offsets as tie-breakers; the mode fixed at construction picks which keys are compared and in
 * which priority. The two static offset helpers turn a port side and a node size into a small
 * number, so that edges with the same node value sort by side. equals and hashCode both use the
 * map reference and the mode, so equal comparators share a hash.
 */
package layout.hierarchic;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeMap;
import app.geom.Dimension;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import util.SortUtil;

import java.util.Comparator;

/**
 * Compares source and target nodes according to a mode specified as a
 * constructor argument.
 */
class ModeComparator implements Comparator {
    /**
     * Each constant selects one branch of compare; any other byte value makes compare throw
     * IllegalStateException.
     */
    public static final byte MODE_SOURCE_FIRST = 0;
    public static final byte MODE_TARGET_FIRST = 1;
    public static final byte MODE_EDGE = 2;
    public static final byte MODE_TARGET_PORT = 3;
    public static final byte MODE_SOURCE_PORT = 4;

    protected NodeMap nodeMap;

    protected byte mode;

    /**
     * Constructor for ModeComparator.
     * 
     * @param nodeMap
     *            the map providing the values to compare
     * @param mode
     *            the comparison mode
     */
    public ModeComparator(final NodeMap nodeMap, final byte mode) {
        this.nodeMap = nodeMap;
        this.mode = mode;
    }

    /**
     * Compares two objects according to the mode set at instantiation time.
     */
    public int compare(final Object o1, final Object o2) {
        Edge e1, e2;
        Node n1, n2;
        int result;

        switch (mode) {
            case MODE_SOURCE_FIRST:
                e1 = (Edge) o1;
                e2 = (Edge) o2;
                // Only the first edge's graph is read, so both edges must belong to it for their
                // port sides and sizes to be found.
                final LayoutGraph graph = (LayoutGraph) e1.getGraph();

                // compare primary criterion
                n1 = e1.source();
                n2 = e2.source();
                // Example: sources valued 2.0 and 3.0 put the first edge first without looking at
                // ports or targets.
                final double result1 = nodeMap.getDouble(n1);
                final double result2 = nodeMap.getDouble(n2);

                // MODE_SOURCE_FIRST order: source value, source port offset, target value, target
                // port offset.
                if ((result = SortUtil.compare(result1, result2)) == 0) {
                    // compare port offsets
                    result = SortUtil.compare(
                            bottomOffset(PortConstraint.sourceSide(graph, e1), graph.sourceSize(e1)),
                            bottomOffset(PortConstraint.sourceSide(graph, e2), graph.sourceSize(e2)));

                    // Port offsets break ties only between edges whose sources hold the same
                    // value, such as two edges leaving one node.
                    if (result == 0) {
                        // compare secondary criterion
                        n1 = e1.target();
                        n2 = e2.target();

                        if ((result = SortUtil.compare(nodeMap.getDouble(n1),
                                nodeMap.getDouble(n2))) == 0) {
                            // When the target values tie as well, the target port offset is the
                            // last key, and 0 means the edges are equal in this mode.
                            return SortUtil.compare(topOffset(PortConstraint.targetSide(graph, e1),
                                    graph.targetSize(e1)), topOffset(PortConstraint.targetSide(graph, e2),
                                    graph.targetSize(e2)));
                        }

                        return result;
                    }

                    return result;
                }

                return result;

            // MODE_TARGET_FIRST reverses the priority: target value and target offset come before the
            // source keys.
            case MODE_TARGET_FIRST:
                e1 = (Edge) o1;
                e2 = (Edge) o2;
                final LayoutGraph g = (LayoutGraph) e1.getGraph();

                n1 = e1.target();
                n2 = e2.target();

                if ((result = SortUtil.compare(nodeMap.getDouble(n1),
                        nodeMap.getDouble(n2))) == 0) {
                    // compare port offsets
                    result = SortUtil.compare(
                            topOffset(PortConstraint.targetSide(g, e1), g.targetSize(e1)),
                            topOffset(PortConstraint.targetSide(g, e2), g.targetSize(e2)));

                    if (result == 0) {
                        // compare primary criterion
                        n1 = e1.source();
                        n2 = e2.source();

                        if ((result = SortUtil.compare(nodeMap.getDouble(n1),
                                nodeMap.getDouble(n2))) == 0) {
                            return SortUtil.compare(bottomOffset(PortConstraint.sourceSide(g, e1), g
                                    .sourceSize(e1)), bottomOffset(PortConstraint.sourceSide(g, e2), g
                                    .sourceSize(e2)));
                        }

                        return result;
                    }

                    return result;
                }

                return result;

            // The arguments are used directly as keys of nodeMap, without a cast to Edge, so this
            // mode compares whatever objects the map holds doubles for.
            case MODE_EDGE:
                return SortUtil.compare(nodeMap.getDouble(o1), nodeMap.getDouble(o2));

            // MODE_TARGET_PORT compares target port offsets only; MODE_SOURCE_PORT below compares
            // source offsets only.
            case MODE_TARGET_PORT:
                e1 = (Edge) o1;
                e2 = (Edge) o2;
                final LayoutGraph gr = (LayoutGraph) e1.getGraph();

                return SortUtil.compare(
                        topOffset(PortConstraint.targetSide(gr, e1), gr.targetSize(e1)),
                        topOffset(PortConstraint.targetSide(gr, e2), gr.targetSize(e2)));
            case MODE_SOURCE_PORT:
                e1 = (Edge) o1;
                e2 = (Edge) o2;
                final LayoutGraph g2 = (LayoutGraph) e1.getGraph();

                return SortUtil.compare(
                        bottomOffset(PortConstraint.sourceSide(g2, e1), g2.sourceSize(e1)),
                        bottomOffset(PortConstraint.sourceSide(g2, e2), g2.sourceSize(e2)));

        }
        // Every case returns, so this is reached only for a mode outside 0 to 4.
        throw new IllegalStateException("Unknown mode " + mode);
    }

    /**
     * Utility method for calculating port offsets.
     */
    public static double topOffset(final PortConstraint side, final Dimension size) {
        // With no port constraint the result is 0, which sorts between the negative south and west
        // values and the positive east and north values.
        if (side == null) {
            return 0;
        }
        final double dx = size.width;
        final double dy = size.height;

        if (side.isNorth()) {
            // Example with height 30 and width 40: north 0.097, south -0.097, west -0.304, east
            // 0.004, so ascending order is west, south, unconstrained, east, north. The bands stay
            // apart only while sizes are below 1000.
            return 0.1 - dy / 10000.0;
        } else if (side.isSouth()) {
            return -0.1 + dy / 10000.0;
        } else if (side.isWest()) {
            return -0.3 - dx / 10000.0;
        } else { // east
            return dx / 10000.0;
        }
    }

    /**
     * Utility method for calculating port offsets.
     */
    public static double bottomOffset(final PortConstraint side, final Dimension size) {
        if (side == null) {
            return 0;
        }
        final double dx = size.width;
        final double dy = size.height;

        // Mirrors topOffset with east and west swapped: height 30 gives north 0.103 and south
        // -0.103, and width 40 gives east -0.304 and west 0.004, so ascending order is east,
        // south, unconstrained, west, north.
        if (side.isNorth()) {
            return 0.1 + dy / 10000.0;
        } else if (side.isSouth()) {
            return -0.1 - dy / 10000.0;
        } else if (side.isEast()) {
            return -0.3 - dx / 10000.0;
        } else { // west
            return dx / 10000.0;
        }
    }

    /**
     * Checks for equality of mode and node map.
     * 
     * @param o
     *            the object to compare with
     * @return <code>true</code> if and only if both fields are equal,
     *         otherwise <code>false</code>
     */
    public boolean equals(final Object o) {
        if (!(o instanceof ModeComparator)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Maps are compared by reference, so two comparators over equal but distinct maps are not
        // equal.
        if (nodeMap == ((ModeComparator) o).nodeMap) {
            if (mode == ((ModeComparator) o).mode) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int result = (nodeMap != null ? nodeMap.hashCode() : 0);
        // Combines the map's hash and the mode, so comparators that are equal under equals always
        // hash alike.
        result = 31 * result + mode;
        return result;
    }
}
