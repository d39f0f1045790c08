package app.hierarchy.tree;

import app.geom.Insets2D;

import java.awt.geom.Rectangle2D;

/**
 * Expanded state, insets and bounds of a group node's realizer.
 */
public interface NodeInfo {
    void setExpanded(boolean expanded);

    boolean isExpanded();

    Rectangle2D getBounds();

    void setInsets(Insets2D insets);

    Insets2D getInsets();
}
