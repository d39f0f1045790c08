package app.graph;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A line of text printed on a page, such as a header; subclasses lay it out on the page.
 */
public abstract class PageDecoration {
    Rectangle2D.Double bounds = new Rectangle2D.Double();
    String text;
    Font font = new Font("Dialog", Font.PLAIN, 12);
    TextLayout layout;
    final PageContext context = new PageContext();

    /**
     * Sets bounds (empty without text) and layout for the page in context.
     */
    abstract void updateLayout();

    /**
     * Lays the text out on the page and draws it centred in its bounds.
     */
    void paint(Graphics2D g, PageFormat pageFormat) {
        context.graphics = g;
        context.pageFormat = pageFormat;
        // context must hold the page before updateLayout runs, since the layout reads it.
        updateLayout();
        // Zero height means there is no text, and layout is then not drawn.
        if (bounds.height > 0) {
            g.setColor(Color.black);
            // Centred: with height 20, ascent 10 and descent 2, the baseline lies 14 below
            // bounds.y.
            layout.draw(g, (float) (bounds.x + (bounds.width - layout.getAdvance()) / 2),
                    (float) (bounds.y + (bounds.height + layout.getAscent() - layout.getDescent()) / 2));
        }
    }
}
