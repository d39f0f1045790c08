package app.graph;

import java.awt.Color;

/**
 * The feedback of a label being moved.
 */
interface LabelLayout {
    Color getColor();
}
