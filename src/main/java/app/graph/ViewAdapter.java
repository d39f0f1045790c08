package app.graph;

import java.awt.Graphics2D;

/**
 * Forwards every call unchanged to the enclosing GeometryBuilder and has no painting logic of its own.
 */
final class ViewAdapter implements ElementPainter
{
    private final GeometryBuilder outer;

    ViewAdapter(GeometryBuilder outer)
    {
        this.outer = outer;
    }

    public RenderSettings getRenderSettings()
    {
        return outer.getRenderSettings();
    }

    public void paintEdge(final Graphics2D graphics, final EdgeView edgeView)
    {
        outer.paintEdge(graphics,edgeView);
    }

    public void paintItem(final Graphics2D graphics, final Item node)
    {
        outer.paintItem(graphics,node);
    }
}
