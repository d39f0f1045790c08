/*
 * Tests that Pathfinder moves node and edge labels to candidate places that overlap no node, no
 * edge and no other label. Node labels use AROUND, a model with eight places around a node, and
 * start at parameter 3. The graph reads each node's labels from the labels map, which node fills
 * as it creates 40 by 30 nodes on the line y 0. After doLayout the tests rebuild each label's box
 * from its parameter with box and compare boxes through overlaps, writing each edge as a
 * zero-height box from node centre to node centre.
 */
package app.pathfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.geom.Placement;
import app.geom.Rect;
import app.label.Bounds;
import app.label.EdgeStrategy;
import app.route.EdgeCandidate;
import app.label.Subject;
import app.layout.EdgeLabel;
import app.layout.EdgeLabelModel;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.NodeLayout;
import app.reflect.Edge;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeList;
import app.route.LabelModel;
import app.route.NodeCandidate;
import app.route.NodeLabel;
import app.util.Maps;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class PathfinderTest {
    /**
     * Puts a label at one of eight places around its node, 2 away from it.
     */
    static final LabelModel AROUND = new LabelModel() {
        public Object getDefaultParameter() {
            return new Integer(0);
        }

        public Placement createBox(Placement box, NodeLayout node, Object parameter) {
            int p = ((Integer) parameter).intValue();
            // Parameters 0 to 2 run left to right along the top (dy -1), 3 is right of the node
            // and 4 left of it (dy 0), and 5 to 7 run left to right along the bottom (dy 1); for
            // example p 4 gives dx 7 - 8 = -1.
            int dx = p < 3 ? p - 1 : p < 5 ? 7 - 2 * p : p - 6;
            int dy = p < 3 ? -1 : p < 5 ? 0 : 1;
            Placement result = new Placement(box);
            Rect r = box.getBounds();
            // Offsets the label from the node centre by half of node size plus label size plus 4
            // along each chosen axis; for the 40 by 30 node at x 0 and the 30 by 10 label, p 3
            // gives x 20 + 74 / 2 = 57 and y 15.
            result.setLocation(node.getX() + node.getWidth() / 2 + dx * (node.getWidth() + r.width + 4) / 2,
                    node.getY() + node.getHeight() / 2 + dy * (node.getHeight() + r.height + 4) / 2);
            return result;
        }

        public ItemList getCandidates(NodeLabel label, NodeLayout node) {
            ItemList candidates = new ItemList();
            // Offers all eight places as candidates, each built with createBox from the label's
            // current box.
            for (int p = 0; p < 8; p++) {
                Integer parameter = new Integer(p);
                candidates.add(new NodeCandidate(createBox(label.getOrientedBox(), node, parameter), parameter, label,
                        false));
            }
            return candidates;
        }
    };

    static class Label implements NodeLabel {
        /**
         * Every label starts at the right-hand place, 3.
         */
        Object parameter = new Integer(3);

        public LabelModel getModel() {
            return AROUND;
        }

        public Object getParameter() {
            return parameter;
        }

        public void setParameter(Object parameter) {
            this.parameter = parameter;
        }

        public NodeLabel getGeometry() {
            return this;
        }

        public Placement getOrientedBox() {
            return new Placement(0, 10, 30, 10, 0, -1);
        }
    }

    final HashMap labels = new HashMap();

    final LayoutGraph graph = new LayoutGraph() {
        public app.layout.NodeLabel[] getNodeLabels(Node v) {
            return labels.containsKey(v) ? (NodeLabel[]) labels.get(v) : new NodeLabel[0];
        }
    };

    Node node(double x, NodeLabel[] nodeLabels) {
        Node v = graph.createNode();
        graph.setLocation(v, x, 0);
        graph.setSize(v, 40, 30);
        labels.put(v, nodeLabels);
        return v;
    }

    Placement box(Node v, NodeLabel label) {
        // Recomputes the label's box from its current parameter, so after doLayout it shows the
        // place the layout chose.
        return AROUND.createBox(label.getOrientedBox(), graph.getLayout(v), label.getParameter());
    }

    static boolean overlaps(Placement box, Object shape) {
        return Placement.near(box, shape, -1e-6);
    }

    @Test
    public void labelsOfTwoNodesSideBySideAvoidNodesEdgeAndEachOther() {
        Label la = new Label();
        Label lb = new Label();
        Node a = node(0, new NodeLabel[] {la});
        Node b = node(50, new NodeLabel[] {lb});
        graph.createEdge(a, b);
        // Before layout a's label sits at its right-hand place and already overlaps b, which
        // begins 10 to the right of a.
        assertTrue(overlaps(box(a, la), graph.rectOf(b)));
        new Pathfinder().doLayout(graph);
        Placement[] boxes = {box(a, la), box(b, lb)};
        for (int i = 0; i < 2; i++) {
            assertFalse(overlaps(boxes[i], graph.rectOf(a)));
            assertFalse(overlaps(boxes[i], graph.rectOf(b)));
            // The edge from a to b runs between the node centres, from (20, 15) to (70, 15).
            assertFalse(overlaps(boxes[i], new Placement(20, 15, 50, 0, 0, -1)));
        }
        assertFalse(overlaps(boxes[0], boxes[1]));
    }

    @Test
    public void labelsOfOneNodeGetDifferentPlacesByQueueAndByMode5Pruning() {
        // Runs mode 0 and then mode 5, each on a fresh node.
        for (int mode = 0; mode <= 5; mode += 5) {
            Label[] three = new Label[] {new Label(), new Label(), new Label()};
            Node v = node(0, three);
            Pathfinder pathfinder = new Pathfinder();
            pathfinder.setMode(mode);
            pathfinder.doLayout(graph);
            for (int i = 0; i < 3; i++) {
                // Comparing each label with the next one, cyclically, covers all three pairs.
                assertNotEquals(three[i].getParameter(), three[(i + 1) % 3].getParameter());
                assertFalse(overlaps(box(v, three[i]), box(v, three[(i + 1) % 3])));
            }
            // Removing the node empties the graph again before the next mode.
            graph.removeNode(v);
        }
    }

    @Test
    public void labelAvoidsOtherNodesAndEdges() {
        Label label = new Label();
        Node v = node(0, new NodeLabel[] {label});
        Node above = node(-50, new NodeLabel[0]);
        // The wide node above spans y -50 to -5, leaving only 5 above v's top; the top row puts
        // the label at y 15 - 44 / 2 = -7, so a 10 high label kept 2 away from v cannot fit there.
        graph.setLocation(above, -50, -50);
        graph.setSize(above, 200, 45);
        graph.createEdge(v, node(100, new NodeLabel[0]));
        new Pathfinder().doLayout(graph);
        assertFalse(overlaps(box(v, label), graph.rectOf(above)));
        // The edge runs from v's centre (20, 15) to the centre of the node at x 100, (120, 15),
        // which the right-hand place at y 15 crosses.
        assertFalse(overlaps(box(v, label), new Placement(20, 15, 100, 0, 0, -1)));
        assertFalse(overlaps(box(v, label), graph.rectOf(v)));
    }

    @Test
    public void fixedLabelKeepsItsPlaceAndComesFirst() {
        Label free = new Label();
        Label fixed = new Label();
        fixed.setParameter(new Integer(0));
        Node v = node(0, new NodeLabel[] {free, fixed});
        // Only the fixed label is marked in the provider under FIXED_KEY; it starts at parameter 0
        // and the free one at 3.
        graph.addDataProvider(RouteBase.FIXED_KEY, Maps.fromMap(Collections.singletonMap(fixed, Boolean.TRUE)));
        new Pathfinder().doLayout(graph);
        // The fixed label keeps parameter 0, and the free one must find a place clear of it.
        assertEquals(new Integer(0), fixed.getParameter());
        assertFalse(overlaps(box(v, free), box(v, fixed)));
    }

    @Test
    public void edgeLabelLeavesItsEdge() {
        final Subject label = new Subject() {
            Object key = new Integer(0);

            public EdgeStrategy getStrategy() {
                return new EdgeStrategy() {
                    public Object defaultKey() {
                        return new Integer(0);
                    }

                    public Placement placeLabel(Placement box, EdgeLayout edge, Bounds source, Bounds target,
                            Object key) {
                        return null;
                    }

                    public NodeList candidatesFor(Subject label, EdgeLayout edge, Bounds source, Bounds target) {
                        NodeList candidates = new NodeList();
                        for (int k = 0; k < 2; k++) {
                            // Both candidates come from placement, the same method getPlacement
                            // uses.
                            candidates.add(new EdgeCandidate(placement(k), new Integer(k), label, false));
                        }
                        return candidates;
                    }
                };
            }

            public Object getKey() {
                return key;
            }

            public void setKey(Object key) {
                this.key = key;
            }

            public Placement getPlacement() {
                return placement(((Integer) key).intValue());
            }

            public app.label.EdgeLayout getLayout() {
                return null;
            }

            public EdgeLabelModel getModel() {
                return null;
            }
        };
        LayoutGraph withLabel = new LayoutGraph() {
            public EdgeLabel[] getEdgeLabels(Edge e) {
                // Every edge reports the same single label; the graph has just one edge.
                return new EdgeLabel[] {label};
            }
        };
        withLabel.createEdge(withLabel.createNode(), withLabel.createNode());
        // Moves the first node the graph lists, the edge's source, to (100, 0).
        withLabel.setLocation(withLabel.nodes().node(), 100, 0);
        new Pathfinder().doLayout(withLabel);
        // Key 0 lies across the edge, so the label must end at key 1 above it.
        assertEquals(new Integer(1), label.getKey());
    }

    /**
     * Key 0 puts the label on the edge from (0,0) to (100,0), key 1 above it.
     */
    static Placement placement(int key) {
        // Key 0 gives a y of 5 and key 1 a y of -5, 10 higher, both at x 40 with a 20 by 10 size.
        return new Placement(40, 5 - 10 * key, 20, 10, 0, -1);
    }
}
