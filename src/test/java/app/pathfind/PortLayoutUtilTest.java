/*
 * Tests which candidate places PortLayoutUtil.createPorts builds for a label whose strategy
 * argument is null or returns nothing useful. The fixture shares one 40 by 30 node and a 10 by 10
 * spec. Each test changes only the spec's key and the last two arguments.
 */
package app.pathfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.Placement;
import app.label.Bounds;
import app.label.ClassicPortStrategy;
import app.label.MutableSpec;
import app.route.NodeCandidate;
import app.label.PortSpec;
import app.layout.LayoutGraph;
import app.reflect.Node;
import app.reflect.NodeList;

import org.junit.Test;

/**
 * Candidates for a 10x10 label without a model at a 40x30 node: the grid has three on each side
 * and six above and below.
 */
public class PortLayoutUtilTest {
    final LayoutGraph graph = new LayoutGraph();
    final Node v = graph.createNode();
    final MutableSpec spec = new MutableSpec();

    public PortLayoutUtilTest() {
        graph.setSize(v, 40, 30);
        spec.setPlacement(new Placement(0, 10, 10, 10, 0, -1));
    }

    @Test
    public void labelWithoutModelOrKeyGetsItsOwnBoxAsDefaultAheadOfTheGrid() {
        // With no key and the last flag true, the label's own placement comes first, making 1 + 18
        // = 19 candidates.
        NodeList ports = PortLayoutUtil.createPorts(graph, v, spec, null, true);
        assertEquals(19, ports.size());
        // The first candidate holds the very same Placement object as the spec.
        assertSame(spec.getPlacement(), ((NodeCandidate) ports.first()).getLocation());
    }

    @Test
    public void labelWithoutModelGetsTheGrid() {
        spec.setKey("k");
        // With a key set and the flag false, only the 18 grid places remain.
        assertEquals(18, PortLayoutUtil.createPorts(graph, v, spec, null, false).size());
    }

    @Test
    public void labelWithoutModelKeepsTheOverridePlaces() {
        spec.setKey("k");
        ClassicPortStrategy free = new ClassicPortStrategy() {
            public Object defaultKey() {
                return null;
            }

            public Placement positionFor(Placement box, Bounds node, Object key) {
                return box;
            }

            public Object keyFor(Placement box, Bounds node) {
                return null;
            }

            public NodeList portsFor(PortSpec label, Bounds node) {
                return null;
            }
        };
        // A strategy whose portsFor returns null still yields the 18 grid places.
        assertEquals(18, PortLayoutUtil.createPorts(graph, v, spec, free, false).size());
    }
}
