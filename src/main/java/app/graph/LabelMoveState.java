package app.graph;

import app.geom.Point;
import app.reflect.NodeList;

/**
 * Holds the state of a label while it is being moved: the moved label box and the
 * model parameter that fits it.
 */
final class LabelMoveState
{
    /**
     * The parameter whose angle is mirrored for flipped label models.
     */
    final PortLocation startPort;
    final LabelLayout colorSource;
    final EdgeLabel label;
    final EdgeLabelModel model;
    /**
     * The moved label box.
     */
    L.geom.Anchor anchor;
    /**
     * The model parameter that currently fits the moved label.
     */
    PortLocation port;

    /**
     * Copies the handler's drag state once; the label box sits at the label origin shifted by how
     * far the pointer moved since the press.
     */
    LabelMoveState(final EdgeMoveHandler handler, final ViewEvent event)
    {
        final double dx = event.getX()-EdgeMoveHandler.startXOf(handler);
        final double dy = event.getY()-EdgeMoveHandler.startYOf(handler);
        final Point startPoint = EdgeMoveHandler.currentPointOf(handler);

        this.label = (EdgeLabel)event.getLabel();
        this.model = EdgeMoveHandler.modelOf(handler);
        this.port = EdgeMoveHandler.targetPortOf(handler);
        this.startPort = EdgeMoveHandler.sourcePortOf(handler);
        this.colorSource = EdgeMoveHandler.currentHandleOf(handler);

        this.anchor = new L.geom.Anchor(EdgeMoveHandler.startAnchorOf(handler));
        // mirrored models use the complementary angle
        if (this.model.isMirrored()) {
            // Example: a stored angle of π/6 becomes 11π/6.
            this.anchor.setAngle(2*Math.PI-this.startPort.getAngle());
        }

        // Example: press at (100,50), event at (130,40) and origin (10,20) give the anchor (40,10).
        this.anchor.setPoint(new Point(startPoint.getX()+dx,startPoint.getY()+dy));
    }

    /**
     * The snap distance in world units: the label's distance in view pixels over the zoom.
     */
    double getSnapDistance()
    {
        return this.colorSource.getOffset()/getZoom();
    }

    /**
     * The zoom of the view the label shows on.
     */
    double getZoom()
    {
        return this.colorSource.getView().getZoom();
    }

    /**
     * Finds where the anchor of the moved label box goes among the snap results.
     */
    app.geom.Point snapTarget(final NodeList edges)
    {
        return this.colorSource.getNearestPoint(edges,this.anchor.getCenter());
    }

    /**
     * Computes the label box that the model yields for the current anchor parameter.
     */
    L.geom.Anchor getOriginalAnchor()
    {
        final EdgeView view = this.label.getEdgeView();
        // The size comes from the moved box; the model only supplies the placement for the parameter.
        return this.model.locate(this.anchor.getSize(),view,view.getSourceRealizer(),view.getTargetRealizer(),this.port);
    }

    /**
     * Updates the anchor parameter to fit the moved label box.
     */
    void restore()
    {
        // The previous parameter is passed in together with the moved box, and the result replaces
        // it.
        this.port = this.model.findPort(this.anchor,this.label.getEdgeView(),this.port,(byte) 2);
    }
}
