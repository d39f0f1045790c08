package app.label;

import app.geom.Dimension;
import app.geom.Placement;
import app.layout.NodeLabel;

/**
 * A node label as the label search reads it: its model, its key (the model parameter) and its
 * box.
 */
public interface PortSpec extends NodeLabel {
    PortStrategy getStrategy();

    Object getKey();

    Placement getPlacement();

    /**
     * The size of the label box to be placed.
     */
    Dimension getSize();
}
