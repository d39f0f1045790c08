/*
 * Checks how PortConstraintsLayouter sets port constraints from its options: taken from the sketch
 * by default, entered by hand with fixed flags, limited to ends at selected nodes, or removed
 * altogether. It also checks how option items enable and disable each other. The layouter and its
 * options are fields, so an option set earlier in a test stays in force for later runs within that
 * test.
 */
package app.layout.algorithms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.graph.Graph2D;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.options.Options;
import app.reflect.Edge;
import app.reflect.Node;

import org.junit.Test;

public class PortConstraintsLayouterTest {
    private final Graph2D graph = new Graph2D();
    private final PortConstraintsLayouter layouter = new PortConstraintsLayouter();
    private final Options options = layouter.getOptions();
    private Node a;
    private Edge e;

    /**
     * An edge from a node to one east of it and a little lower.
     */
    private void build() {
        a = graph.createNode();
        graph.setSize(a, 30, 30);
        Node b = graph.createNode();
        graph.setSize(b, 30, 30);
        // With b at (200,50) the edge runs east and a little down, so the sketch gives side 4 at
        // the source and side 8 at the target.
        graph.setLocation(b, 200, 50);
        e = graph.createEdge(a, b);
    }

    private void assertConstraint(PortConstraint pc, int side, boolean strong) {
        assertEquals(side, pc.getSide());
        assertEquals(strong, pc.isStrong());
    }

    @Test
    public void constraintsFromSketchFromSidesAndRemoved() {
        build();
        layouter.run(graph, null);
        // The default configuration gives weak constraints at both ends.
        assertConstraint(PortConstraint.sourceSide(graph, e), 4, false);
        assertConstraint(PortConstraint.targetSide(graph, e), 8, false);

        options.set(PortConstraintsLayouter.CONFIGURATION_METHOD, PortConstraintsLayouter.ENTER_MANUALLY);
        options.set(PortConstraintsLayouter.SIDE_AT_SOURCE, PortConstraintsLayouter.NORTH);
        options.set(PortConstraintsLayouter.SIDE_AT_TARGET, PortConstraintsLayouter.SOUTH);
        options.set(PortConstraintsLayouter.SOURCE_PORT_FIXED, Boolean.TRUE);
        layouter.run(graph, null);
        // Manual entry maps north to 1 and south to 2, and only the source is fixed, so only it is
        // strong.
        assertConstraint(PortConstraint.sourceSide(graph, e), 1, true);
        assertConstraint(PortConstraint.targetSide(graph, e), 2, false);

        options.set(PortConstraintsLayouter.REMOVE_ALL, Boolean.TRUE);
        layouter.run(graph, null);
        // With REMOVE_ALL set, the run drops both constraint providers.
        assertNull(graph.getDataProvider(PortConstraintKeys.SOURCE_KEY));
        assertNull(graph.getDataProvider(PortConstraintKeys.TARGET_KEY));
    }

    @Test
    public void selectedNodesConstrainOnlyTheirEnds() {
        build();
        graph.setSelected(a, true);
        options.set(PortConstraintsLayouter.SPHERE_OF_ACTION, PortConstraintsLayouter.SELECTED_NODES);
        layouter.run(graph, null);
        assertConstraint(PortConstraint.sourceSide(graph, e), 4, false);
        // Only a is selected, so only the source end at a gets a constraint and the target at b
        // has none.
        assertNull(PortConstraint.targetSide(graph, e));
    }

    @Test
    public void itemsDisabledByAnotherValue() {
        // The manual side items stay disabled until the configuration method is ENTER_MANUALLY.
        assertFalse(options.getItem(PortConstraintsLayouter.SIDE_AT_SOURCE).isEnabled());
        options.set(PortConstraintsLayouter.CONFIGURATION_METHOD, PortConstraintsLayouter.ENTER_MANUALLY);
        assertTrue(options.getItem(PortConstraintsLayouter.SIDE_AT_SOURCE).isEnabled());
        assertTrue(options.getItem(PortConstraintsLayouter.CONFIGURATION_METHOD).isEnabled());
        options.set(PortConstraintsLayouter.REMOVE_ALL, Boolean.TRUE);
        // REMOVE_ALL disables the configuration method item and the manual items that depend on
        // it.
        assertFalse(options.getItem(PortConstraintsLayouter.SIDE_AT_SOURCE).isEnabled());
        assertFalse(options.getItem(PortConstraintsLayouter.CONFIGURATION_METHOD).isEnabled());
        assertFalse(options.getItem(PortConstraintsLayouter.TARGET_PORT_FIXED).isEnabled());
    }
}
