package app.labels;

import app.reflect.EdgeMap;

/**
 * The layout that {@link EdgeLabelPlacer} runs on the edges it has chosen ports for.
 */
interface LayoutHost {
    /**
     * Hands the host the data of the placer that uses it, once, before any layout.
     */
    void register(LabelPlacementData data);

    /**
     * The host's state, which the placer hands on to its parameters before each layout.
     */
    Object getState();

    /**
     * Lays out the edges that the map marks (getBool), with the port constraints of their ends
     * under the PortConstraintKeys providers.
     */
    void layout(LabelPlacementData data, EdgeMap marked);
}
