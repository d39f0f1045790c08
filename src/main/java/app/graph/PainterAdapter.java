/*
 * Adapts layered-painter callbacks to the owner. The layer number is ignored, edges are passed to
 * paintEdge, and items are passed to paintItem.
 */
package app.graph;

import java.awt.Graphics2D;

final class PainterAdapter implements LayeredPainter {
    private final GeometryBuilder owner;

    private PainterAdapter(GeometryBuilder owner) {
        this.owner = owner;
    }

    public void paint(Graphics2D g, int layer, EdgeView edge) {
        owner.paintEdge(g, edge);
    }

    public void paint(Graphics2D g, int layer, Item item) {
        owner.paintItem(g, item);
    }

    PainterAdapter(GeometryBuilder owner, BuilderAccess access) {
        this(owner);
    }
}
