/*
 * Checks that PartialLabelRouter moves a label only when it is selected and not fixed. Each test
 * label offers two candidate keys, 0 across its edge and 1 above it, and computes its placement
 * from its current key, so the key a label ends with shows where the router put it. The test graph
 * answers edge labels from a map filled while the edges are built. The router is told which data
 * provider holds the selection before doLayout runs.
 */
package app.layout.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.Placement;
import app.label.Bounds;
import app.label.EdgeLayout;
import app.label.EdgeStrategy;
import app.route.EdgeCandidate;
import app.label.Subject;
import app.layout.EdgeLabel;
import app.layout.EdgeLabelModel;
import app.layout.LayoutGraph;
import app.pathfind.RouteBase;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeList;
import app.util.Maps;

import java.util.HashMap;

import org.junit.Test;

public class PartialLabelRouterTest {
    /**
     * An edge label 20 wide whose key 0 puts it across its edge's y at x, key 1 above that.
     */
    public static class Label implements Subject {
        final double x;
        final double y;
        /**
         * Starts at key 0, the place across the edge, so a label the router leaves alone keeps 0.
         */
        Object key = new Integer(0);

        public Label(double x, double y) {
            this.x = x;
            this.y = y;
        }

        Placement at(Object key) {
            // Key 0 gives a y of y + 5 and key 1 gives y - 15, 20 higher; x, the 20 by 10 size and
            // the last two arguments do not depend on the key.
            return new Placement(x, y + 5 - 20 * ((Integer) key).intValue(), 20, 10, 0, -1);
        }

        public EdgeStrategy getStrategy() {
            return new EdgeStrategy() {
                public Object defaultKey() {
                    return new Integer(0);
                }

                public Placement placeLabel(Placement box, app.layout.EdgeLayout edge, Bounds s, Bounds t, Object key) {
                    return at(key);
                }

                // Offers both keys as candidates, built by the same at method that getPlacement
                // uses, so a candidate and the label's later placement agree.
                public NodeList candidatesFor(Subject label, app.layout.EdgeLayout edge, Bounds s, Bounds t) {
                    NodeList candidates = new NodeList();
                    for (int k = 0; k < 2; k++) {
                        candidates.add(new EdgeCandidate(at(new Integer(k)), new Integer(k), label, false));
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
            return at(key);
        }

        public EdgeLayout getLayout() {
            return new EdgeLayout() {
                public boolean isOnEdge() {
                    return false;
                }
            };
        }

        public EdgeLabelModel getModel() {
            return null;
        }
    }

    /**
     * A layout graph whose edges have the labels put in the map.
     */
    public static class LabelledGraph extends LayoutGraph {
        public final HashMap labels = new HashMap();

        public EdgeLabel[] getEdgeLabels(Edge e) {
            // Edges without an entry get an empty array, so they carry no labels.
            return labels.containsKey(e) ? new EdgeLabel[] {(EdgeLabel) labels.get(e)} : new EdgeLabel[0];
        }

        public Node node(double x, double y, double width, double height) {
            Node v = createNode();
            setLocation(v, x, y);
            setSize(v, width, height);
            return v;
        }
    }

    @Test
    public void movesTheSelectedLabelsThatAreNotFixed() {
        LabelledGraph graph = new LabelledGraph();
        Label[] labels = new Label[3];
        for (int i = 0; i < 3; i++) {
            // Builds three parallel horizontal edges from x 0 to 100 at y 0, 100 and 200, each
            // with one label at x 40, between nodes of zero size.
            labels[i] = new Label(40, 100 * i);
            graph.labels.put(graph.createEdge(graph.node(0, 100 * i, 0, 0), graph.node(100, 100 * i, 0, 0)), labels[i]);
        }
        HashMap selected = new HashMap();
        selected.put(labels[0], Boolean.TRUE);
        selected.put(labels[1], Boolean.TRUE);
        graph.addDataProvider("selection", Maps.fromMap(selected));
        // Label 0 is selected and free, label 1 is selected but fixed, and label 2 is not
        // selected, so only label 0 may move.
        DataProvider fixed = Maps.fromMap(java.util.Collections.singletonMap(labels[1], Boolean.TRUE));
        graph.addDataProvider(RouteBase.FIXED_KEY, fixed);
        PartialLabelRouter router = new PartialLabelRouter();
        router.setSelectionKey("selection");
        router.doLayout(graph);
        // Label 0 leaves its edge for key 1, while the fixed label and the unselected label stay
        // at key 0.
        assertEquals(new Integer(1), labels[0].getKey());
        assertEquals(new Integer(0), labels[1].getKey());
        assertEquals(new Integer(0), labels[2].getKey());
        // After the layout the provider under the fixed key is still the one the test registered.
        assertSame(fixed, graph.getDataProvider(RouteBase.FIXED_KEY));
    }
}
