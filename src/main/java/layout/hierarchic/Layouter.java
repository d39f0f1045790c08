package layout.hierarchic;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Layer;
import app.reflect.NodeMap;

/**
 * Draws a layered graph: places the nodes of the given layers, keeping the minimum distances.
 */
public interface Layouter {
    /**
     * Places the nodes of the layers, given in their order; layerID gives the layer index of
     * each node.
     */
    void layout(LayoutGraph graph, Layer[] layers, DataProvider layerID);

    void setNodeMap(NodeMap map);

    /**
     * The interface gives no default or allowed range for these distances. Each implementation
     * decides.
     */
    void setMinimumLayerDistance(double d);

    void setMinimumNodeDistance(double d);

    void setMinimumEdgeDistance(double d);

    void setMinimumLabelDistance(double d);
}
