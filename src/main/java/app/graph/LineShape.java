/*
 * A paintable guide line with a fixed orientation, style value, anchor point and optional user
 * data. The first constructor spans 1000 units either side of the anchor; the second takes an
 * explicit start and end, which setStart and setEnd can change later. getBounds and paint both
 * stretch the span by 10 at each end. Vertical lines sit at frame.x and horizontal ones at
 * frame.y. paint marks the span ends and the anchor with small crosses from drawCross, which
 * EdgeMarker also calls.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class LineShape implements Paintable
{
    private final byte orientation;

    private final byte style;

    private final app.geom.Point frame;

    private Object userData;

    private double start;

    private double end;

    private double scale = 1.0f;

    /**
     * The style constants are 0 or powers of two; this class only stores the style and hands it
     * back from getStyle.
     */
    public static final byte STYLE_PLAIN = 0;

    public static final byte STYLE_VERTICAL = 1;
    /**
     * Any orientation but STYLE_VERTICAL lies horizontally; EditorState passes 0 for its guides.
     */
    public static final byte STYLE_HORIZONTAL = 0;

    public static final byte STYLE_ARROW = 2;

    public static final byte STYLE_BOXED = 4;
    public static final byte STYLE_FILLED = 8;

    public static final byte STYLE_CROSS = 16;

    private static final int EXTENSION = 10;

    public LineShape(byte orientation, byte style, app.geom.Point frame, Object userData, double scale)
    {
        this.orientation = orientation;
        this.style = style;
        this.frame = frame;

        this.userData = userData;
        this.scale = scale;

        // For a vertical line the span is centred on frame.y: frame.y = 50 gives start -950 and
        // end 1050. When Item.active is set, execution continues and the span is replaced by one
        // centred on frame.x.
        if (orientation == STYLE_VERTICAL)
        {
            start = frame.y - 1000;
            end = frame.y + 1000;
            // With Item.active the vertical span is overwritten by the horizontal one.
            if (!Item.active)
                return;
        }
        start = frame.x - 1000;
        end = frame.x + 1000;
    }

    public LineShape(byte orientation, byte style, app.geom.Point frame, double start, double end, Object userData, double scale)
    {
        this.orientation = orientation;
        this.style = style;
        this.frame = frame;

        this.start = start;
        this.end = end;

        this.userData = userData;
        this.scale = scale;
    }

    public double getScale()
    {
        return scale;
    }

    public app.geom.Point getFrame()
    {
        return frame;
    }

    public byte getOrientation()
    {
        return orientation;
    }

    public byte getStyle()
    {
        return style;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public void setStart (double start)
    {
        this.start = start;
    }

    public void setEnd (double end)
    {
        this.end = end;
    }

    /**
     * The result is a band 10 units thick (±5 around the line) reaching from start-10 to end+10.
     * For a horizontal line with start 0, end 100 and frame.y 20, it is x -10, y 15, width 120,
     * height 10.
     */
    public Rectangle getBounds()
    {
        Line2D.Double line = null;
        app.geom.Point frame = getFrame();

        if (orientation == STYLE_VERTICAL)
        {
            line = new Line2D.Double(frame.x - 5, start - 10, frame.x + 5, (end + 10));
            if (!Item.active)
                return line.getBounds();
        }

        line = new Line2D.Double(start - 10, frame.y - 5, (end + 10), frame.y + 5);
        return line.getBounds();
    }

    public void paint(Graphics2D g)
    {
        app.geom.Point frame = getFrame();
        double frameX = frame.x;
        double frameY = frame.y;

        Line2D line;

        // In the vertical case the end crosses are drawn at (frameX, start) and (frameX, end).
        // When Item.active is set, the horizontal line, its end crosses and the anchor cross are
        // drawn as well.
        if (orientation == STYLE_VERTICAL)
        {
            line = new Line2D.Double(frameX, start - 10, frameX, (end + 10));

            drawCross (g, frameX, start);
            drawCross (g, frameX, end);

            if (!Item.active)
            {
                g.draw(line);

                drawCross (g, frameX, frameY);
                return;
            }
        }

        // horizontal style
        line = new Line2D.Double(start - 10, frameY , (end + 10), frameY);

        drawCross (g, start, frameY);
        drawCross (g, end, frameY);

        g.draw(line);

        drawCross (g, frameX, frameY);
    }

    /**
     * Draws an X from two diagonals reaching 3 units each way, so the cross fills a 6 by 6 square
     * centred on (x, y).
     */
    static void drawCross (Graphics2D g, double x, double y)
    {
        Line2D line = new Line2D.Double(x - 3, y - 3, x + 3, y + 3);

        g.draw(line);

        line = new Line2D.Double(x - 3, y + 3, x + 3, y - 3);

        g.draw(line);
    }

    public Object getUserData()
    {
        return userData;
    }
}
