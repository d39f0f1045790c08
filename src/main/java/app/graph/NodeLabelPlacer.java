package app.graph;

import app.geom.LabelBox;
import app.geom.Size;
import app.reflect.NodeList;

/**
 * Holds the state of a label while it is being moved: the moved label box and the
 * model parameter that fits it.
 */
final class NodeLabelPlacer
{
    /**
     * The parameter whose angle is mirrored for flipped label models.
     */
    final LabelParameter arc;
    final LabelLayout layout;
    final EdgeLabel graph;
    final LabelModel orientation;
    /**
     * The moved label box.
     */
    LabelBox path;
    /**
     * The model parameter that currently fits the moved label.
     */
    LabelParameter anchor;

    /**
     * Copies the handler's drag state once; the label box sits at the label origin shifted by how
     * far the pointer moved since the press.
     */
    NodeLabelPlacer(final EdgeMoveHandler edgeMoveHandler, final ViewEvent event)
    {
        final double dx = event.getX()-EdgeMoveHandler.getPressX(edgeMoveHandler);
        final double dy = event.getY()-EdgeMoveHandler.getPressY(edgeMoveHandler);
        final Size edgeCoords = EdgeMoveHandler.getLabelOrigin(edgeMoveHandler);

        this.graph = (EdgeLabel)event.getView();
        this.orientation = EdgeMoveHandler.getLabelModel(edgeMoveHandler);
        this.anchor = EdgeMoveHandler.getAnchor(edgeMoveHandler);
        this.arc = EdgeMoveHandler.getArc(edgeMoveHandler);
        this.layout = EdgeMoveHandler.getLayout(edgeMoveHandler);

        this.path = new LabelBox(EdgeMoveHandler.getLabelBounds(edgeMoveHandler));
        // mirrored models use the complementary angle
        if (this.orientation.isMirrored()) {
            // Example: a stored angle of π/6 becomes 11π/6.
            this.path.setAngle(2*Math.PI-this.arc.getAngle());
        }

        // Example: press at (100,50), event at (130,40) and origin (10,20) give location (40,10).
        this.path.setLocation(edgeCoords.getX()+dx,edgeCoords.getY()+dy);
    }

    /**
     * Computes the ratio of the layout's offset to the length of its path.
     * @return The offset ratio of the label layout
     */
    double getAspectRatio()
    {
        // A zero path length gives infinity or NaN under double division.
        return this.layout.getOffset()/getLength();
    }

    /**
     * Returns the length of the path of the label layout.
     * @return The length of the path of the label layout
     */
    double getLength()
    {
        return this.layout.getPath().getLength();
    }

    /**
     * Finds the point of the label layout that belongs to the center of the moved label box.
     */
    Size getPointAt(final NodeList edges)
    {
        return this.layout.getNearestPoint(edges,this.path.getCenter());
    }

    /**
     * Computes the label box that the model yields for the current anchor parameter.
     */
    LabelBox buildPath()
    {
        final EdgeView view = this.graph.getEdgeView();
        // The size comes from the moved box; the model only supplies the placement for the anchor.
        return this.orientation.getBounds(this.path.getSize(),view,view.getSourceRealizer(),view.getTargetRealizer(),this.anchor);
    }

    /**
     * Updates the anchor parameter to fit the moved label box.
     */
    void updateOrientation()
    {
        // The previous anchor is passed in together with the moved box, and the result replaces
        // it.
        this.anchor = this.orientation.findParameter(this.path,this.graph.getEdgeView(),this.anchor,(byte) 2);
    }
}
