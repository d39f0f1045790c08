package app.layout;

import app.geom.EdgePath;
import app.geom.Point;
import app.geom.RectUtil;
import app.reflect.Edge;
import app.reflect.NodeCursor;

import java.awt.geom.Rectangle2D;

/**
 * Geometry read from a {@link LayoutGraph}.
 */
public class LayoutTools {
    /**
     * The path of the edge, from its source end over its bends to its target end.
     */
    public static EdgePath getPath(LayoutGraph graph, Edge e) {
        return new EdgePath((Point[]) graph.getPoints(e).toArray(new Point[0]));
    }

    /**
     * Bounds of the given nodes, (0,0,-1,-1) for none.
     */
    public static Rectangle2D getBoundingBox(LayoutGraph graph, NodeCursor nodes) {
        // (0,0,-1,-1) is what callers get when the cursor holds no nodes.
        Rectangle2D box = new Rectangle2D.Double(0, 0, -1, -1);
        // Advances the caller's cursor to its end.
        for (; nodes.ok(); nodes.next()) {
            Rectangle2D r = new Rectangle2D.Double(graph.getX(nodes.node()), graph.getY(nodes.node()),
                    graph.getWidth(nodes.node()), graph.getHeight(nodes.node()));
            RectUtil.union(box, r, box);
        }
        return box;
    }
}
