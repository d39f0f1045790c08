package app.graph;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * The page a {@link PageDecoration} is laid out on, and where on it: alignX moves the decoration
 * left by that fraction of its width, alignY up by that fraction of the printable height, and
 * widthFactor scales its width.
 */
class PageContext {
    Graphics2D graphics;
    PageFormat pageFormat;
    double alignX;
    double alignY;
    /**
     * A factor of 1 keeps the natural width; alignX and alignY of 0 leave the decoration unmoved.
     */
    double widthFactor = 1;
}
