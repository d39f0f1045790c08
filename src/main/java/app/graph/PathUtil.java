package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

/**
 * Adjusts edge paths: an adjusted path has no empty lines, such as a line to the point where it
 * starts, which a routing leaves where a bend lies on a port or on another bend.
 */
public class PathUtil {
    /**
     * A copy of the path without its empty lines.
     */
    public static GeneralPath adjust(GeneralPath path) {
        GeneralPath adjusted = new GeneralPath(path.getWindingRule());
        // Six slots, enough for a cubic segment.
        double[] c = new double[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO) {
                adjusted.moveTo(c[0], c[1]);
            } else if (type == PathIterator.SEG_LINETO && !adjusted.getCurrentPoint().equals(new Point2D.Double(c[0], c[1]))) {
                adjusted.lineTo(c[0], c[1]);
            } else if (type == PathIterator.SEG_QUADTO) {
                adjusted.quadTo(c[0], c[1], c[2], c[3]);
            } else if (type == PathIterator.SEG_CUBICTO) {
                adjusted.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
            } else if (type == PathIterator.SEG_CLOSE) {
                adjusted.closePath();
            }
        }
        return adjusted;
    }

    /**
     * Adjusts the path of the edge in place.
     */
    public static void adjust(EdgeView edge, GeneralPath path) {
        GeneralPath adjusted = adjust(path);
        // The reset comes after the copy is made, since adjust reads path; appending without
        // connecting keeps the first moveTo.
        path.reset();
        path.append(adjusted, false);
    }
}
