package app.graph;

import app.geom.Point;
import app.reflect.NodeList;

import java.awt.Color;

/**
 * The feedback of a label being moved: the colour of the snap marks, the snap distance in view
 * pixels and the view it shows on, and where the label's box goes among the snap results.
 */
interface LabelLayout {
    Color getColor();

    double getOffset();

    NodeContext getView();

    /**
     * The anchor point (lower left corner) of the snap result (SnapResult) nearest to the box
     * centred at the point, or of that box if there is none.
     */
    app.geom.Point getNearestPoint(NodeList results, Point center);
}
