package app.graph;

import app.reflect.ListCell;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgePainter implements LabelPainter {

    /**
     * Returns the path to draw, which is the given path unless the view asks for the adjusted one;
     * bends, geometry and selection are not used here.
     */
    protected GeneralPath adjustPath(EdgeView edgeView, BendList bends, GeneralPath generalPath, EdgeGeometry geometry, boolean selected) {
        if (edgeView.usesAdjustedPath())
            generalPath = PathUtil.adjust(generalPath);
        return generalPath;
    }

    protected Paint selectPaint(EdgeView edgeView, boolean b) {
        return edgeView.getLinePaint();
    }

    protected Paint defaultPaint(EdgeView edgeView, boolean b) {
        return EdgeView.getSelectionPaint();
    }

    protected Stroke selectStroke(EdgeView edgeView, boolean selected) {
        return edgeView.getLineStroke();
    }

    protected Stroke defaultStroke(EdgeView view, boolean selected) {
        return EdgeView.getSelectionStroke();
    }

    protected Stroke emptyStroke(EdgeView view, boolean selected) {
        return StrokeConstants.DEFAULT;
    }

    /**
     * The highlight is a wider band drawn under the line: when the line stroke is at least as wide
     * as the selection stroke, it uses the line width plus 4 with square caps, e.g. a 2.0 line
     * gives a 6.0 band; otherwise the selection stroke is used as is. Returns true only when the
     * graphics has been set up to draw.
     */
    protected boolean paintHighlight(EdgeView edgeView, Graphics2D g, boolean selected) {
        boolean skipHiddenClearedCircuitImpl = Item.legacyFlag;
        Paint highlightPaint = defaultPaint(edgeView, selected);
        if (highlightPaint != null && selected) {
            Stroke selectStroke = selectStroke(edgeView, true);
            Stroke defaultStroke = defaultStroke(edgeView, selected);
            if (selectStroke instanceof BasicStroke && defaultStroke instanceof BasicStroke) {
                float diff = ((BasicStroke) selectStroke).getLineWidth() - ((BasicStroke) defaultStroke).getLineWidth();
                if (diff >= 0) {
                    g.setStroke(new BasicStroke(((BasicStroke) selectStroke).getLineWidth() + 4.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
                    if (!skipHiddenClearedCircuitImpl) {
                        g.setPaint(highlightPaint);
                        return true;
                    }
                }
                g.setStroke(defaultStroke);
                if (skipHiddenClearedCircuitImpl)
                    g.setStroke(defaultStroke);
            } else
                g.setStroke(defaultStroke);
            g.setPaint(highlightPaint);
            return true;
        }
        return false;
    }

    protected boolean setupFill(EdgeView ev, Graphics2D g, boolean selected) {
        Paint fillPaint = selectPaint(ev, selected);
        if (fillPaint != null) {
            g.setStroke(selectStroke(ev, selected));
            g.setPaint(fillPaint);
            return true;
        }
        return false;
    }

    protected boolean hasOutline(EdgeView edgeView, Graphics2D g, boolean selected) {
        return false;
    }

    /**
     * Draws on a copy of the graphics so stroke and paint changes never reach the caller's
     * context; the copy is disposed even when a step throws. Order matters: highlight under line,
     * then outline, ends, arrows and bends on top.
     */
    public void paint(EdgeView edgeView, BendList bends, GeneralPath pathl, Graphics2D g, boolean selected) {
        EdgeGeometry geometry = GeometryBuilder.build(edgeView, g);
        Graphics2D g1 = (Graphics2D) g.create();
        try {
            pathl = adjustPath(edgeView, bends, pathl, geometry, selected);
            paintStroke(edgeView, bends, pathl, g1, selected);
            paintOutline2(edgeView, bends, pathl, g1, selected);
            // Ends are drawn here unless the hint is explicitly off, so an absent hint counts as
            // on.
            if (hasRenderingHint(g1, false))
                paintEnds(edgeView, g1, selected);
            paintArrows(edgeView, bends, pathl, g1, selected);
            paintBendsOf(edgeView, bends, pathl, g1, selected);
        } finally {
            g1.dispose();
        }
    }

    /**
     * The highlight goes first so the normal line is drawn over it; labels are drawn only when the
     * line itself is drawn.
     */
    protected void paintStroke(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g1, boolean selected) {
        if (paintHighlight(edgeView, g1, selected))
            drawPath(edgeView, g1, path, true);
        if (setupFill(edgeView, g1, selected)) {
            drawPath(edgeView, g1, path, false);
            paintLabel(edgeView, bends, path, g1);
        }
    }

    protected void paintOutline2(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g1, boolean selected) {
        if (hasOutline(edgeView, g1, selected))
            drawPath(edgeView, g1, path, selected);
    }

    protected void drawPath(EdgeView edgeView, Graphics2D g1, GeneralPath path, boolean selected) {
        g1.draw(path);
    }

    protected void paintEnds(EdgeView edgeView, Graphics2D g1, boolean selected) {
        edgeView.drawEnds(g1);
    }

    protected void paintArrows(EdgeView ev, BendList bends, GeneralPath path, Graphics2D g1, boolean selected) {
        ev.drawArrows(g1);
    }

    protected void highlightBends(EdgeView ev, BendList bends, GeneralPath path, Graphics2D g1) {
        ev.paintHighlightedBends(g1);
    }

    /**
     * Highlighted bends are drawn before the normal bends so the normal ones stay on top.
     */
    protected void paintBendsOf(EdgeView view, BendList bends, GeneralPath path, Graphics2D g1, boolean selected) {
        if (selected)
            highlightBends(view, bends, path, g1);
        view.paintBends(g1);
    }

    protected void paintLabel(EdgeView edgeView, BendList bends, GeneralPath path, Graphics2D g1) {
        edgeView.drawLabels(g1);
    }

    /**
     * Unlike paint, this draws on the caller's graphics, so the old paint and stroke are saved and
     * put back before returning. A missing paint returns early with nothing changed.
     */
    public void paintOutline(EdgeView edgeView, BendList bends, GeneralPath generalPath, Graphics2D g, boolean selected) {
        boolean skipHiddenClearedCircuitImpl = Item.legacyFlag;
        Paint oldPaint = g.getPaint();
        Stroke oldStroke = g.getStroke();
        if (selected) {
            Paint defaultPaint = defaultPaint(edgeView, selected);
            if (defaultPaint == null)
                return;
            g.setPaint(defaultPaint);
            if (skipHiddenClearedCircuitImpl)
                return;
        } else {
            Paint selectPaint = selectPaint(edgeView, selected);
            if (selectPaint == null)
                return;
            g.setPaint(selectPaint);
            if (skipHiddenClearedCircuitImpl)
                return;
        }
        g.setStroke(emptyStroke(edgeView, selected));
        // Draws straight segments from the source anchor through each bend point to the target
        // anchor, with coordinates truncated to int.
        if (RenderHints.useLineSegments(g)) {
            EdgePort ep_start = edgeView.getSourceAnchor();
            double lx = edgeView.getSourceRealizer().getAnchorX(ep_start);
            double ly = edgeView.getSourceRealizer().getAnchorY(ep_start);
            ListCell nuk = bends.firstCell();
            // The loop walks the bend list; once the list is exhausted it draws the final segment
            // to the target anchor and stops, so an empty list gives one segment from source to
            // target.
            while (true) {
                if (nuk != null) {
                    BendPoint p = (BendPoint) nuk.getInfo();
                    double rx = p.getX(), ry = p.getY();
                    g.drawLine((int) lx, (int) ly, (int) rx, (int) ry);
                    lx = rx;
                    ly = ry;
                    nuk = nuk.next();
                    if (skipHiddenClearedCircuitImpl)
                        break;
                    if (!skipHiddenClearedCircuitImpl)
                        continue;
                }
                EdgePort ep_end = edgeView.getTargetAnchor();
                double rx = edgeView.getTargetRealizer().getAnchorX(ep_end), ry = edgeView.getTargetRealizer().getAnchorY(ep_end);
                g.drawLine((int) lx, (int) ly, (int) rx, (int) ry);
                break;
            }
        } else {
            // When either end has an end type, the path is extended to that end's point: the
            // source point starts a new subpath that the original path joins to, and the target
            // point is reached with a line.
            boolean firstSelected = edgeView.getSourceEndType() != EndType.NONE;
            boolean secondSelected = edgeView.getTargetEndType() != EndType.NONE;
            if (firstSelected || secondSelected) {
                GeneralPath otherPath = new GeneralPath(generalPath.getWindingRule());
                if (firstSelected) {
                    Point2D firstPoint = edgeView.getSourceEndPoint();
                    otherPath.moveTo((float) firstPoint.getX(), (float) firstPoint.getY());
                }
                otherPath.append(generalPath, firstSelected);
                if (secondSelected) {
                    Point2D secondPoint = edgeView.getTargetEndPoint();
                    otherPath.lineTo((float) secondPoint.getX(), (float) secondPoint.getY());
                }
                g.draw(otherPath);
                if (skipHiddenClearedCircuitImpl)
                    g.draw(generalPath);
            } else
                g.draw(generalPath);
        }
        // Restored before ends are painted, so ends use the caller's stroke and paint.
        g.setStroke(oldStroke);
        g.setPaint(oldPaint);
        if (hasRenderingHint(g, true))
            paintEnds(edgeView, g, selected);
    }

    /**
     * With clearFlag true, the hint must be exactly ON; with false, anything but OFF counts,
     * including no hint.
     */
    static boolean hasRenderingHint(Graphics2D g, boolean clearFlag) {
        Object aa = g.getRenderingHint(RenderHints.ENDS_KEY);
        if (clearFlag)
            return RenderHints.ENDS_ON.equals(aa);
        else
            return !RenderHints.ENDS_OFF.equals(aa);
    }
}
