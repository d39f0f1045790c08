package app.labels;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.LayoutTools;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.NodeList;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Set;
import java.util.SortedSet;

/**
 * Runs this package on a layout graph. {@link #placeEdges} chooses the sides of edge ends, lays
 * the edges out with the host and places their labels again; {@link #findBands} finds where nodes
 * to be inserted fit between the preserved ones.
 */
public class LabelLayouter {
    private final LayoutHost host;

    /**
     * Lays the edges out with a {@link SideHost}.
     */
    public LabelLayouter() {
        this(new SideHost());
    }

    LabelLayouter(LayoutHost host) {
        this.host = host;
    }

    /**
     * Gives each end of the edges the side of its port constraint (PortConstraintKeys), else of
     * the cheapest of its candidates (EdgePortCandidate keys) on the side its end segment points
     * to. Partial takes each end as it lies. The caller's providers are back afterwards.
     */
    public void placeEdges(LayoutGraph graph, EdgeCursor edges, boolean partial) {
        // Partial makes the placer take each end's port from the current drawing.
        LabelParams params = new LabelParams(partial);
        EdgeLabelPlacer placer = new EdgeLabelPlacer(graph, params, host);
        // Runs before getEdgeInfo, so every info is made with the group marks in place.
        placer.markGroupEdges(graph);
        ArrayList infos = new ArrayList();
        // Consumes the caller's cursor: it stands at its end afterwards.
        for (; edges.ok(); edges.next()) {
            infos.add(placer.getEdgeInfo(edges.edge()));
        }
        placer.placeLabels(infos, params, null, params.getSide());
        // Must follow placeLabels: the caller's providers are only back once the placer is
        // disposed.
        placer.dispose();
    }

    /**
     * The free horizontal lines on which the centre of the nodes fits between the preserved nodes
     * that the edges tie them to, 30 away from them: the pieces, of a line three times as wide as
     * the graph, where the nodes also stay 30 away from any other node. The lines are
     * LineSegments.
     */
    public SortedSet findBands(LayoutGraph graph, NodeList nodes, EdgeList edges, Set preserved) {
        // For an empty node list the box is (0,0,-1,-1), so the centre is (-0.5,-0.5).
        Rectangle2D box = LayoutTools.getBoundingBox(graph, nodes.cursor());
        // The centre of the nodes' current box is the point handed to the finder.
        return new LabelPositionFinder().computePositions(graph, new EdgeLabelSet(null, nodes, edges), preserved,
                new Point(box.getCenterX(), box.getCenterY()), true);
    }
}
