/*
 * Finds the free pieces of one horizontal line where a group of nodes, centred on the line, stays
 * a spacing away from every other node. It takes the group's bounding box, turns each nearby
 * foreign node into an x range widened by the group's reach, sorts the ranges by start, and sweeps
 * left to right to emit the gaps as numbered BandLines.
 */
package app.labels;

import app.geom.Point;
import app.geom.Rect;
import app.layout.LayoutGraph;
import app.layout.LayoutTools;
import app.reflect.NodeCursor;
import util.SortUtil;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

class SideLayout {
    /**
     * The line at the anchor of the bounds, across their width. With clip it is cut where the
     * labelled nodes, centred on it, would come closer than spacing to another node; the pieces are
     * numbered from the left.
     */
    static SortedSet place(LayoutGraph graph, EdgeLabelSet labels, LabelBounds bounds, Point center, boolean clip,
            double spacing) {
        double y = bounds.getAnchor().y;
        double end = bounds.x + bounds.width;
        Rectangle2D box = LayoutTools.getBoundingBox(graph, labels.getNodes());
        // Half the group's size plus spacing: how far the group reaches from its centre.
        double reachY = box.getHeight() / 2 + spacing;
        double reachX = box.getWidth() / 2 + spacing;
        Set own = new HashSet();
        for (NodeCursor nc = labels.getNodes(); nc.ok(); nc.next()) {
            own.add(nc.node());
        }
        List blocked = new ArrayList();
        // Without clip no range is collected, so the whole width comes out as one line.
        for (NodeCursor nc = graph.nodes(); clip && nc.ok(); nc.next()) {
            Rect r = graph.rectOf(nc.node());
            // The node must overlap the band y±reachY; with y=100 and reachY=40, a node spanning
            // 50 to 70 counts, one starting at 140 does not.
            if (!own.contains(nc.node()) && r.y < y + reachY && r.y + r.height > y - reachY) {
                blocked.add(new double[] {r.x - reachX, r.x + r.width + reachX});
            }
        }
        Collections.sort(blocked, new Comparator() {
            public int compare(Object o1, Object o2) {
                return SortUtil.compare(((double[]) o1)[0], ((double[]) o2)[0]);
            }
        });
        SortedSet lines = new TreeSet(BandLine.ORDER);
        double x = bounds.x;
        for (Iterator it = blocked.iterator(); it.hasNext();) {
            double[] range = (double[]) it.next();
            // A gap before this range becomes a piece, cut at the end of the bounds.
            if (Math.min(range[0], end) > x) {
                lines.add(new BandLine(new Point(x, y), new Point(Math.min(range[0], end), y), lines.size()));
            }
            // max keeps x from moving back when an earlier range reaches past this one, so
            // overlapping ranges merge.
            x = Math.max(x, range[1]);
        }
        // Nothing is added when the ranges cover the rest of the width.
        if (end > x) {
            lines.add(new BandLine(new Point(x, y), new Point(end, y), lines.size()));
        }
        return lines;
    }
}
