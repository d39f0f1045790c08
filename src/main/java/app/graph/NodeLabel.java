package app.graph;

import app.reflect.Node;

import java.awt.geom.Point2D;

/**
 * Label of a node, centred in the node.
 */
public class NodeLabel extends GraphLabel {
    /**
     * How the label layout sizes the label: 0 by its text, 1 to 3 taking the node's width,
     * height or both.
     */
    byte sizePolicy;
    /**
     * The realizer that has the label, set when it is added.
     */
    Item realizer;

    /**
     * Sets how the label layout sizes the label: 0 by its text, 1 to 3 taking the node's width,
     * height or both; the size is measured anew.
     */
    public void setSizePolicy(byte sizePolicy) {
        this.sizePolicy = sizePolicy;
        // Marks the size as stale, so the label layout measures the label again.
        sizeDirty = true;
    }

    public Item getRealizer() {
        return realizer;
    }

    public Node getNode() {
        return realizer == null ? null : realizer.getNode();
    }

    Graph2D getGraph2D() {
        Node node = getNode();
        // Null while the label has no node.
        return node == null ? null : (Graph2D) node.getGraph();
    }

    Point2D getCenter() {
        // Needs a realizer: before the label is added, this throws a NullPointerException.
        return new Point2D.Double(realizer.getCenterX(), realizer.getCenterY());
    }
}
