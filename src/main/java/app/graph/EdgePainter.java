/*
 * Paints an edge view onto a Graphics2D through a set of protected hooks that subclasses can
 * override. paint works on a copy of the graphics and runs in order: path adjustment, highlight
 * and line stroke with labels, optional outline, line ends, arrows, then bends. Each paint and
 * stroke comes from the linePaint, selectionPaint, lineStroke, selectionStroke and outlineStroke
 * hooks, which in this class return the edge view's own or shared values. paintOutline is a
 * separate entry point that draws only the edge's shape and restores the caller's paint and stroke
 * before optionally painting ends.
 */
package app.graph;

import app.reflect.ListCell;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgePainter implements EdgeViewPainter {

    protected GeneralPath adjustPath(EdgeView edgeView, BendList bends, GeneralPath generalPath, EdgeGeometry geometry, boolean selected) {
        // The caller's path is returned unchanged unless the edge view asks for an adjusted path.
        if (edgeView.usesAdjustedPath())
            generalPath = PathUtil.adjust(generalPath);
        return generalPath;
    }

    protected Paint linePaint(EdgeView edgeView, boolean selected) {
        return edgeView.getLinePaint();
    }

    protected Paint selectionPaint(EdgeView edgeView, boolean selected) {
        return EdgeView.getSelectionPaint();
    }

    protected Stroke lineStroke(EdgeView edgeView, boolean selected) {
        return edgeView.getLineStroke();
    }

    protected Stroke selectionStroke(EdgeView view, boolean selected) {
        return EdgeView.getSelectionStroke();
    }

    protected Stroke outlineStroke(EdgeView view, boolean selected) {
        return StrokeConstants.DEFAULT;
    }

    /**
     * Returns true only when a selection paint exists and the edge is selected, leaving g set up
     * for the highlight pass.
     */
    protected boolean paintHighlight(EdgeView edgeView, Graphics2D g, boolean selected) {
        boolean legacyFlag = Item.legacyFlag;
        Paint highlightPaint = selectionPaint(edgeView, selected);
        if (highlightPaint != null && selected) {
            Stroke lineStroke = lineStroke(edgeView, true);
            Stroke selectionStroke = selectionStroke(edgeView, selected);
            if (lineStroke instanceof BasicStroke && selectionStroke instanceof BasicStroke) {
                // With a line width of 3 and a selection width of 1, diff is 2, so the highlight
                // stroke is 3 + 4 = 7 wide; with a selection width of 5, diff is -2 and the
                // selection stroke is used.
                float diff = ((BasicStroke) lineStroke).getLineWidth() - ((BasicStroke) selectionStroke).getLineWidth();
                if (diff >= 0) {
                    g.setStroke(new BasicStroke(((BasicStroke) lineStroke).getLineWidth() + 4.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
                    if (!legacyFlag) {
                        g.setPaint(highlightPaint);
                        return true;
                    }
                }
                g.setStroke(selectionStroke);
                if (legacyFlag)
                    g.setStroke(selectionStroke);
            } else
                g.setStroke(selectionStroke);
            g.setPaint(highlightPaint);
            return true;
        }
        return false;
    }

    /**
     * The label is drawn only when this returns true, so a null line paint hides both the line and
     * its labels.
     */
    protected boolean setupFill(EdgeView ev, Graphics2D g, boolean selected) {
        Paint fillPaint = linePaint(ev, selected);
        if (fillPaint != null) {
            g.setStroke(lineStroke(ev, selected));
            g.setPaint(fillPaint);
            return true;
        }
        return false;
    }

    /**
     * Always false here, so drawOutline draws nothing unless a subclass overrides this.
     */
    protected boolean hasOutline(EdgeView edgeView, Graphics2D g, boolean selected) {
        return false;
    }

    public void paint(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g, boolean selected) {
        EdgeGeometry geometry = GeometryBuilder.build(edgeView, g);
        // The copy takes the stroke and paint changes made by the hooks, so the caller's g keeps
        // its state; disposing it in finally frees it even if a hook throws.
        Graphics2D copy = (Graphics2D) g.create();
        try {
            path = adjustPath(edgeView, bends, path, geometry, selected);
            paintStroke(edgeView, bends, path, copy, selected);
            // The highlight is drawn before the line so the narrower line sits on top of the wider
            // highlight.
            drawOutline(edgeView, bends, path, copy, selected);
            // Ends are painted unless the hint is explicitly OFF, so a graphics object with no
            // hint still gets them.
            if (hasRenderingHint(copy, false))
                paintEnds(edgeView, copy, selected);
            paintArrows(edgeView, bends, path, copy, selected);
            // Bends are painted last so they appear above the line and arrows.
            paintBendsOf(edgeView, bends, path, copy, selected);
        } finally {
            copy.dispose();
        }
    }

    protected void paintStroke(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g, boolean selected) {
        if (paintHighlight(edgeView, g, selected))
            drawPath(edgeView, g, path, true);
        if (setupFill(edgeView, g, selected)) {
            drawPath(edgeView, g, path, false);
            paintLabel(edgeView, bends, path, g);
        }
    }

    protected void drawOutline(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g, boolean selected) {
        if (hasOutline(edgeView, g, selected))
            drawPath(edgeView, g, path, selected);
    }

    protected void drawPath(EdgeView edgeView, Graphics2D g, GeneralPath path, boolean selected) {
        g.draw(path);
    }

    protected void paintEnds(EdgeView edgeView, Graphics2D g, boolean selected) {
        edgeView.drawEnds(g);
    }

    protected void paintArrows(EdgeView ev, BendList bends, GeneralPath path, Graphics2D g, boolean selected) {
        ev.drawArrows(g);
    }

    protected void highlightBends(EdgeView ev, BendList bends, GeneralPath path, Graphics2D g) {
        ev.paintHighlightedBends(g);
    }

    protected void paintBendsOf(EdgeView view, BendList bends, GeneralPath path, Graphics2D g, boolean selected) {
        // Selected edges get their highlighted bends drawn first, with the normal bends painted
        // over them.
        if (selected)
            highlightBends(view, bends, path, g);
        view.paintBends(g);
    }

    protected void paintLabel(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g) {
        edgeView.drawLabels(g);
    }

    /**
     * Draws only the shape of the edge in the selection paint or the line paint; if that paint is
     * null nothing is drawn.
     */
    public void paintOutline(EdgeView edgeView, BendList bends, GeneralPath generalPath, Graphics2D g, boolean selected) {
        boolean legacyFlag = Item.legacyFlag;
        // The caller's paint and stroke are saved here and restored after drawing.
        Paint oldPaint = g.getPaint();
        Stroke oldStroke = g.getStroke();
        if (selected) {
            Paint selectionPaint = selectionPaint(edgeView, selected);
            if (selectionPaint == null)
                return;
            g.setPaint(selectionPaint);
            if (legacyFlag)
                return;
        } else {
            Paint linePaint = linePaint(edgeView, selected);
            if (linePaint == null)
                return;
            g.setPaint(linePaint);
            if (legacyFlag)
                return;
        }
        g.setStroke(outlineStroke(edgeView, selected));
        // In line-segment mode the edge is drawn as straight lines from the source anchor through
        // each bend to the target anchor, with coordinates truncated to int.
        if (RenderHints.useLineSegments(g)) {
            EdgePort sourcePort = edgeView.getSourceAnchor();
            double lx = edgeView.getSourceRealizer().getAnchorX(sourcePort);
            double ly = edgeView.getSourceRealizer().getAnchorY(sourcePort);
            ListCell cell = bends.firstCell();
            // For source (0,0), bends (10,0), and target (10,5), this draws (0,0)-(10,0) and then
            // (10,0)-(10,5); with no bends it draws one line from source to target.
            while (true) {
                if (cell != null) {
                    BendPoint p = (BendPoint) cell.getInfo();
                    double rx = p.getX(), ry = p.getY();
                    g.drawLine((int) lx, (int) ly, (int) rx, (int) ry);
                    lx = rx;
                    ly = ry;
                    cell = cell.next();
                    if (legacyFlag)
                        break;
                    if (!legacyFlag)
                        continue;
                }
                EdgePort targetPort = edgeView.getTargetAnchor();
                double rx = edgeView.getTargetRealizer().getAnchorX(targetPort), ry = edgeView.getTargetRealizer().getAnchorY(targetPort);
                g.drawLine((int) lx, (int) ly, (int) rx, (int) ry);
                break;
            }
        } else {
            boolean hasSourceEnd = edgeView.getSourceEndType() != EndType.NONE;
            boolean hasTargetEnd = edgeView.getTargetEndType() != EndType.NONE;
            // When either end has a type other than NONE, the path is extended to the end points
            // so the outline covers the line ends.
            if (hasSourceEnd || hasTargetEnd) {
                GeneralPath extendedPath = new GeneralPath(generalPath.getWindingRule());
                if (hasSourceEnd) {
                    Point2D sourcePoint = edgeView.getSourceEndPoint();
                    extendedPath.moveTo((float) sourcePoint.getX(), (float) sourcePoint.getY());
                }
                // When the source end exists, connect is true, so the path's first moveTo becomes
                // a line from the source end point.
                extendedPath.append(generalPath, hasSourceEnd);
                if (hasTargetEnd) {
                    Point2D targetPoint = edgeView.getTargetEndPoint();
                    extendedPath.lineTo((float) targetPoint.getX(), (float) targetPoint.getY());
                }
                g.draw(extendedPath);
                if (legacyFlag)
                    g.draw(generalPath);
            } else
                g.draw(generalPath);
        }
        g.setStroke(oldStroke);
        g.setPaint(oldPaint);
        // Unlike paint, ends are drawn here only when the hint is exactly ON.
        if (hasRenderingHint(g, true))
            paintEnds(edgeView, g, selected);
    }

    /**
     * With requireOn true, the hint must be exactly ON; with false, anything but OFF counts,
     * including no hint.
     */
    static boolean hasRenderingHint(Graphics2D g, boolean requireOn) {
        Object hint = g.getRenderingHint(RenderHints.ENDS_KEY);
        if (requireOn)
            return RenderHints.ENDS_ON.equals(hint);
        else
            return !RenderHints.ENDS_OFF.equals(hint);
    }
}
