package app.graph;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Rendering hints of edge painters.
 */
final class RenderHints {
    /**
     * Whether edge painters draw the ends of an edge: ENDS_ON or ENDS_OFF.
     */
    static final RenderKey ENDS_KEY = new RenderKey();
    static final RenderMode ENDS_ON = new RenderMode();
    static final RenderMode ENDS_OFF = new RenderMode();

    /**
     * Whether outlines are drawn as plain lines between the ports and bends: so when the graphics
     * prefers speed to quality.
     */
    static boolean useLineSegments(Graphics2D g) {
        return RenderingHints.VALUE_RENDER_SPEED.equals(g.getRenderingHint(RenderingHints.KEY_RENDERING));
    }
}
