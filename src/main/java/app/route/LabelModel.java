package app.route;

import app.geom.Placement;
import app.layout.NodeLayout;
import app.reflect.ItemList;

/**
 * Node label model as the label search calls it.
 */
public interface LabelModel {
    Object getDefaultParameter();

    /**
     * The box of the label where the parameter puts it at the node.
     */
    Placement createBox(Placement box, NodeLayout node, Object parameter);

    /**
     * The candidate positions of the label at the node, as {@link NodeCandidate}s.
     */
    ItemList getCandidates(NodeLabel label, NodeLayout node);
}
