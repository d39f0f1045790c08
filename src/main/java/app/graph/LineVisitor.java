package app.graph;

import java.awt.geom.Line2D;

/**
 * Receives the lines of a drawing one by one.
 */
interface LineVisitor {
    void visit(Line2D line);
}
