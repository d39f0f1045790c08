package app.graph;

import java.awt.Graphics2D;

/**
 * Paints a whole graph.
 */
public interface ModelRenderer {
    void render(Graphics2D g, Graph2D graph);
}
