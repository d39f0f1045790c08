/*
 * A BasicStroke set only by width, keeping its other defaults; DEFAULT shares width 1.0.
 */
package app.graph;

import java.awt.BasicStroke;

/**
 * Line style of realizers.
 */
public class StrokeConstants extends BasicStroke {
    public static final StrokeConstants DEFAULT = new StrokeConstants(1.0f);

    public StrokeConstants(float width) {
        super(width);
    }
}
