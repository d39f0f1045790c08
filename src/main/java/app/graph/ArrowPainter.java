/*
 * Draws a straight line from a start point to an end point, extended past both ends, plus a small
 * X-shaped cross at each added point, in the colour of an optional LabelLayout. All geometry lives
 * in drawArrow, which hands each segment to a LineVisitor. paint passes a LinePainter to draw the
 * segments, and getBounds passes a BoundsCollector to measure them, so drawing and bounds follow
 * the same segments. Points may be added after construction and take effect on the next paint or
 * bounds call.
 */
package app.graph;

import app.geom.Point;
import app.geom.Vector;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ArrowPainter implements Paintable
{
    /**
     * How far the main line is extended beyond each endpoint, along its direction.
     */
    private static final double ARROW_LENGTH = 10.0;
    /**
     * Extent of each cross stroke along and across the direction; the strokes are centred by
     * offsetting half of it.
     */
    private static final double ARROW_WIDTH = 6.0;
    private final double startX;
    private final double startY;
    private final double endX;
    private final double endY;
    private final List points;
    /**
     * False for the no-argument constructor: then no main line is drawn and the crosses use the
     * fixed direction (0,-1).
     */
    private boolean hasEndpoints;
    private LabelLayout colorSource;
    
    ArrowPainter(final double startX, final double startY, final double endX, final double endY)
    {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.points = new ArrayList(3);
        this.hasEndpoints = true;
    }
    
    ArrowPainter()
    {
        this.startX = 0;
        this.startY = 0;
        this.endX = 0;
        this.endY = 0;
        this.points = new ArrayList(1);
        this.hasEndpoints = false;
    }

    public void paint(final Graphics2D graphics)
    {
        final Color previousColor = graphics.getColor();
        final Stroke previousStroke = graphics.getStroke();

        final Color c = getColor();
        graphics.setColor(c);

        // A default BasicStroke gives a one-unit solid line whatever stroke was set before; both
        // colour and stroke are put back afterwards.
        graphics.setStroke(new BasicStroke());
        drawArrow(new LinePainter(this,graphics));
        graphics.setColor(previousColor);
        graphics.setStroke(previousStroke);
    }
    
    public Rectangle getBounds()
    {
        // Starts as an empty rectangle with negative size, so a size that stays negative means no
        // segment was collected.
        final Rectangle2D rect = new java.awt.geom.Rectangle2D.Double(0,0,-1,-1);
        drawArrow(new BoundsCollector(this,rect));
        if (rect.getWidth() >= 0 && rect.getHeight() >= 0)
        {
            // Grows the collected box by 2 on every side to cover the drawn stroke; e.g. a box
            // (10,10,30,0) from a horizontal line becomes (8,8,34,4).
            final double lineWidth = 2;
            rect.setFrame(rect.getX() - lineWidth, rect.getY() - lineWidth, rect.getWidth() + 2.0 * lineWidth,
                    rect.getHeight() + 2.0 * lineWidth);
        }
        return rect.getBounds();
    }
        
    void addPoint(final Point point)
    {
        this.points.add(point);
    }

    void setColorSource(final LabelLayout colorSource)
    {
        this.colorSource = colorSource;
    }

    Color getColor()
    {
        if (this.colorSource == null)
            return Color.LIGHT_GRAY;
        return this.colorSource.getColor(); 
    }
        
    void drawArrow(final LineVisitor visitor)
    {
        final Line2D.Double line = new Line2D.Double();

        final Vector direction;
        if (hasEndpoints)
        {
            direction = new Vector(this.endX - this.startX,this.endY - this.startY);
            direction.normalize();
            final double overshootX = ARROW_LENGTH * direction.getX();
            final double overshootY = ARROW_LENGTH * direction.getY();
            // Example: start (0,0) and end (20,0) give direction (1,0), so the line drawn runs
            // from (-10,0) to (30,0).
            line.setLine(this.startX - overshootX,this.startY - overshootY,this.endX + overshootX,this.endY + overshootY);
            visitor.visit(line);
        }
        else
        {
            direction = new Vector(0,-1); 
        }
        final double ux = direction.getX();
        final double uy = direction.getY();
        // Checked after the main line, so an arrow without points still draws that line.
        if (points.isEmpty())
            return;
        // every point gets two crossing strokes
        for(final Iterator it = points.iterator(); it.hasNext();)
        {
            final Point point = (Point)it.next();
            // Offsetting by 3, which is half of ARROW_WIDTH, centres both strokes on the point.
            // For direction (0,-1) and point (px,py), they run from (px-3,py+3) to (px+3,py-3) and from
            // (px-3,py-3) to (px+3,py+3).
            double destX = point.getX() - 3*(ux-uy);
            double destY = point.getY() - 3*(ux+uy);
            
            double toX = destX + ux * ARROW_WIDTH;
            double toY = destY + uy * ARROW_WIDTH;
            double fromX = destX + ux * ARROW_WIDTH - uy * ARROW_WIDTH;
            double fromY = destY + uy * ARROW_WIDTH + ux * ARROW_WIDTH;

            double bToX = destX - uy * ARROW_WIDTH;
            double bToY = destY + ux * ARROW_WIDTH;

            line.setLine(destX,destY,fromX,fromY); 
            visitor.visit(line);
            line.setLine(toX,toY,bToX,bToY);
            visitor.visit(line);
          }
    }
    
}
