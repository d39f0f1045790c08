/*
 * Line visitor that draws each visited line onto the Graphics2D given at construction, using that
 * context's current stroke and paint.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LinePainter implements LineVisitor {

    LinePainter(ArrowPainter painter, Graphics2D gc) {
        this.painter = painter;
        this.gc = gc;
    }
    
    private final ArrowPainter painter;
    private final Graphics2D gc;
    
    public void visit(Line2D line) {
        gc.draw(line);
    }
}
