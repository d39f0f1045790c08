package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the contents stored in a {@link Graph2D}.
 */
class LayerPainter implements Paintable {
    /**
     * Constructs an instance.
     *
     * @param layer the owner layer
     */
    LayerPainter(Layer layer) {
        // The painter and model are created here and kept for the whole life of this instance.
        owner = layer;
        model = new Graph2D();
        painter = new GeometryBuilder();
    }

    // implements Paintable
    public void paint(Graphics2D g) {
        painter.render(g, model);
    }

    /**
     * Returns the bounds of the model.
     *
     * @return the bounds
     */
    public Rectangle getBounds() {
        // Bounds come from the model alone, not from what the painter draws.
        return model.getBounds();
    }

    // the owner layer
    private final Layer owner;

    // the model or data to paint
    Graph2D model;

    // a painter to paint model
    ModelRenderer painter;
}
