package app.graph;

import app.geom.Point;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Highlights a point of an edge.
 */
interface PortHighlighter {
    void paintHighlight(Graphics2D g, EdgeView edge, Point offset);

    /**
     * Should cover what paintHighlight draws for the same edge and offset.
     */
    Rectangle getHighlightBounds(EdgeView edge, Point offset);
}
