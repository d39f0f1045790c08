package L.J;

import app.layout.NodeLabel;

/**
 * A {@link NodeLabel} as the bus routing reads it: its bounds, its box, its model and its model
 * parameter.
 */
public interface SA extends NodeLabel {
    L.e.r W();

    L.e.J W_10();

    F W_4();

    Object W_9();

    void W(Object parameter);
}
