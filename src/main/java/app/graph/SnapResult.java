package app.graph;

/**
 * Where a moved label snaps: the parameter, the anchor point of the label's box there, and the
 * feedback that shows the snap.
 */
class SnapResult {
    private final PortLocation port;
    private final app.geom.Point point;
    private final ArrowPainter painter;

    SnapResult(PortLocation port, app.geom.Point point, ArrowPainter painter) {
        this.port = port;
        this.point = point;
        this.painter = painter;
    }

    PortLocation getPort() {
        return port;
    }

    app.geom.Point getPoint() {
        return point;
    }
}
