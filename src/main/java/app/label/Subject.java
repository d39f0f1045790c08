package app.label;

import app.geom.Placement;
import app.layout.EdgeLabel;

/**
 * An edge label as the label search reads it: its model, its key (the model parameter) and its
 * box.
 */
public interface Subject extends EdgeLabel {
    EdgeStrategy getStrategy();

    Object getKey();

    /**
     * The key is the only part of the label that can be set here.
     */
    void setKey(Object key);

    Placement getPlacement();

    EdgeLayout getLayout();
}
