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

/**
 * Paints an optional line plus a small cross at each added point, in the colour source's colour.
 */
class ArrowPainter implements Paintable
{
    private static final double ARROW_LENGTH = 10.0;
    private static final double ARROW_WIDTH = 6.0;
    private final double startX;
    private final double startY;
    private final double endX;
    private final double endY;
    private final List points;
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
    
    /**
     * Without endpoints no line is drawn, and the crosses use the upward direction (0,-1).
     */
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

        // A default BasicStroke has width 1. The previous colour and stroke are put back
        // afterwards, so the caller's graphics state is kept.
        graphics.setStroke(new BasicStroke());
        drawArrow(new LinePainter(this,graphics));
        graphics.setColor(previousColor);
        graphics.setStroke(previousStroke);
    }
    
    public Rectangle getBounds()
    {
        // Negative width and height mark the rectangle as empty until a line is visited.
        final Rectangle2D rect = new java.awt.geom.Rectangle2D.Double(0,0,-1,-1);
        drawArrow(new BoundsCollector(this,rect));
        // An empty result gets no margin; otherwise 2 is added on every side to cover the stroke.
        if (rect.getWidth() >= 0 && rect.getHeight() >= 0)
        {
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
        
    void drawArrow(final LineVisitor line)
    {
        final Line2D.Double tmpLine = new Line2D.Double();

        final Vector vec;
        if (hasEndpoints)
        {
            vec = new Vector(this.endX - this.startX,this.endY - this.startY);
            vec.normalize();
            final double aX = ARROW_LENGTH * vec.getX();
            final double aY = ARROW_LENGTH * vec.getY();
            // The line overshoots both endpoints by ARROW_LENGTH; start (0,0) and end (20,0) give
            // a line from (-10,0) to (30,0).
            tmpLine.setLine(this.startX - aX,this.startY - aY,this.endX + aX,this.endY + aY);
            line.visit(tmpLine);
        }
        else
        {
            vec = new Vector(0,-1); 
        }
        final double dy = vec.getX();
        final double dx = vec.getY();
        // With no points, only the line (if any) has been visited.
        if (points.isEmpty())
            return;
        // every point gets two crossing strokes
        for(final Iterator it = points.iterator(); it.hasNext();)
        {
            final Point point = (Point)it.next();
            // Offsetting by 3, which is half of ARROW_WIDTH, centres both strokes on the point.
            // For vec (0,-1) and point (px,py), they run from (px-3,py+3) to (px+3,py-3) and from
            // (px-3,py-3) to (px+3,py+3).
            double destX = point.getX() - 3*(dy-dx);
            double destY = point.getY() - 3*(dy+dx);
            
            double toX = destX + dy * ARROW_WIDTH;
            double toY = destY + dx * ARROW_WIDTH;
            double fromX = destX + dy * ARROW_WIDTH - dx * ARROW_WIDTH;
            double fromY = destY + dx * ARROW_WIDTH + dy * ARROW_WIDTH;

            double bToX = destX - dx * ARROW_WIDTH;
            double bToY = destY + dy * ARROW_WIDTH;

            tmpLine.setLine(destX,destY,fromX,fromY); 
            line.visit(tmpLine);
            tmpLine.setLine(toX,toY,bToX,bToY);
            line.visit(tmpLine);
          }
    }
    
}
