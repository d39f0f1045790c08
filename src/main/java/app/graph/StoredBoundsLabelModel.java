/*
 * Label model for both edges and nodes in which a label's parameter just stores its rectangle.
 * Creating a parameter wraps the given rectangle. Bounds queries return a new Rect built from the
 * stored bounds and ignore the size and the layouts. Candidate queries offer no positions.
 */
package app.graph;

import app.geom.Dimension;
import app.reflect.NodeList;

final class StoredBoundsLabelModel implements app.layout.EdgeLabelModel, app.layout.NodeLabelModel {
    public Object createEdgeLabelParameter(app.geom.Rect rect, app.layout.EdgeLayout edge, app.layout.NodeLayout source,
            app.layout.NodeLayout target) {
        // The same rect is passed as both LabelParameter arguments; the layouts are not used.
        return new LabelParameter(rect, rect);
    }

    public Object createDefaultParameter() {
        app.geom.Rect rect = new app.geom.Rect(0.0, 0.0, 0.0, 0.0);
        return new LabelParameter(rect, rect);
    }

    public app.geom.Rect getEdgeLabelBounds(Dimension size, app.layout.EdgeLayout edge, app.layout.NodeLayout source,
            app.layout.NodeLayout target, Object parameter) {
        // A parameter that is not a LabelParameter throws ClassCastException here.
        return new app.geom.Rect(((LabelParameter) parameter).bounds);
    }

    public NodeList getEdgeLabelCandidates(app.layout.EdgeLabel label, app.layout.EdgeLayout edge,
            app.layout.NodeLayout source, app.layout.NodeLayout target) {
        // An empty list leaves no alternative positions to choose from.
        return new NodeList();
    }

    public Object createNodeLabelParameter(app.geom.Rect rect, app.layout.NodeLayout node) {
        return new LabelParameter(rect, rect);
    }

    public app.geom.Rect getNodeLabelBounds(Dimension size, app.layout.NodeLayout node, Object parameter) {
        return new app.geom.Rect(((LabelParameter) parameter).bounds);
    }

    public NodeList getNodeLabelCandidates(app.layout.NodeLabel label, app.layout.NodeLayout node) {
        return new NodeList();
    }

    /**
     * The argument is ignored.
     */
    StoredBoundsLabelModel(GraphRefreshListener unused) {
        this();
    }

    private StoredBoundsLabelModel() {
        /* empty */
    }
}
