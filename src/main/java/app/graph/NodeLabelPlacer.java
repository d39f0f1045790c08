package app.graph;

import L.geom.Size;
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
    final PortLocation startPort;
    final LabelLayout colorSource;
    final EdgeLabel handle;
    final EdgeLabelModel snapper;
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
    NodeLabelPlacer(final EdgeMoveHandler edgeMoveHandler, final ViewEvent event)
    {
        final double dx = event.getX()-EdgeMoveHandler.startXOf(edgeMoveHandler);
        final double dy = event.getY()-EdgeMoveHandler.startYOf(edgeMoveHandler);
        final Size edgeCoords = EdgeMoveHandler.currentPointOf(edgeMoveHandler);

        this.handle = (EdgeLabel)event.getView();
        this.snapper = EdgeMoveHandler.ownerOf(edgeMoveHandler);
        this.port = EdgeMoveHandler.targetPortOf(edgeMoveHandler);
        this.startPort = EdgeMoveHandler.sourcePortOf(edgeMoveHandler);
        this.colorSource = EdgeMoveHandler.currentHandleOf(edgeMoveHandler);

        this.anchor = new L.geom.Anchor(EdgeMoveHandler.currentEdgeRealizerOf(edgeMoveHandler));
        // mirrored models use the complementary angle
        if (this.snapper.isMirrored()) {
            // Example: a stored angle of π/6 becomes 11π/6.
            this.anchor.setAngle(2*Math.PI-this.startPort.getAngle());
        }

        // Example: press at (100,50), event at (130,40) and origin (10,20) give the anchor (40,10).
        this.anchor.setPoint(new Size(edgeCoords.getX()+dx,edgeCoords.getY()+dy));
    }

    /**
     * The snap distance in world units: the handle's distance in view pixels over the zoom.
     */
    double getSnapDistance()
    {
        return this.colorSource.getOffset()/getZoom();
    }

    /**
     * The zoom of the view the handle shows on.
     */
    double getZoom()
    {
        return this.colorSource.getView().getZoom();
    }

    /**
     * Finds where the anchor of the moved label box goes among the snap results.
     */
    L.geom.Size snapTarget(final NodeList edges)
    {
        return this.colorSource.getNearestPoint(edges,this.anchor.getCenter());
    }

    /**
     * Computes the label box that the model yields for the current anchor parameter.
     */
    L.geom.Anchor getOriginalAnchor()
    {
        final EdgeView view = this.handle.getEdgeView();
        // The size comes from the moved box; the model only supplies the placement for the parameter.
        return this.snapper.locate(this.anchor.getSize(),view,view.getSourceRealizer(),view.getTargetRealizer(),this.port);
    }

    /**
     * Updates the anchor parameter to fit the moved label box.
     */
    void restore()
    {
        // The previous parameter is passed in together with the moved box, and the result replaces
        // it.
        this.port = this.snapper.findPort(this.anchor,this.handle.getEdgeView(),this.port,(byte) 2);
    }
}
