package app.graph;

import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.NodeList;

/**
 * Moves an edge handle. It records where the move began, snaps while shift is held, and writes the
 * resulting port back to the handle.
 */
class EdgeMoveHandler implements MoveListener {
    private EdgeLabelModel owner;
    private MoveHandle currentHandle;
    private L.geom.Anchor currentEdgeRealizer;
    private PortLocation sourcePort;
    private PortLocation targetPort;
    private L.geom.Size currentPoint;
    private double startX;
    private double startY;

    EdgeMoveHandler(EdgeLabelModel owner) {
        this.owner = owner;
    }

    public void onMoveStart(ViewEvent e) {
        startX = e.getX();
        startY = e.getY();

        EdgeLabel qmi = (EdgeLabel)e.getView();
        currentEdgeRealizer = qmi.getAnchor();
        currentPoint = currentEdgeRealizer.getPoint();

        Object port = qmi.getPortHint();
        // A port hint that is not a PortLocation, including null, is replaced by the owner's
        // default port. The target starts out equal to the source.
        sourcePort = (PortLocation)(port instanceof PortLocation ? port : owner.getDefaultPort());
        targetPort = sourcePort;

        final EditMode graphView = e.getDocument();
        // A visual handle is created only when the view shows handles. Otherwise currentHandle
        // stays null and onMoveEnd skips finish.
        if (graphView.showsHandles()) {
            currentHandle = graphView.createHandle();
            currentHandle.attach(graphView.view);
            currentHandle.begin(new L.geom.Size(startX, startY), (EdgeLabel)e.getView());
            if (!Item.altFlow) {
                return;
            }
        }
        currentHandle = null;
    }

    public void onMoveEnd(ViewEvent e) {
        boolean altFlow = Item.altFlow;
        final NodeLabelPlacer c = new NodeLabelPlacer(this, e);

        // Shift enables snapping. Self-loops with exactly one bend snap to the target anchor, and
        // all other edges snap to a port location on the edge.
        if (e.isShiftDown()) {
            // snap to port or edge
            SnapResult snapTo = isFixedEdge(((EdgeLabel)e.getView()).getEdge())
                    ? snapToPort(c)
                    : snapToEdge(c);

            NodeList nppl = new NodeList();
            if (snapTo == null) {
                c.restore();
                if (altFlow) {
                    nppl.add(snapTo);
                    c.port = snapTo.getPort();
                }
            } else {
                nppl.add(snapTo);
                c.port = snapTo.getPort();
            }

            L.geom.Size newTarget = c.snapTarget(nppl);
            L.geom.Anchor r = c.getOriginalAnchor();
            double zoom = c.getZoom();
            // Minimum distance for moving the anchor: 0.1 below zoom 1, and 0.1/zoom from zoom 1
            // up. Example: zoom 4 gives 0.025.
            double minProjection = zoom < 1 ? 0.1 : 0.1 / zoom;

            // The negated comparison also treats a NaN distance as too short. A short move keeps
            // the snapped port and leaves the anchor untouched.
            if (!(L.geom.Size.distance(r.getPoint(), newTarget) > minProjection)) {
                targetPort = c.port;
                c.handle.setPort(c.port);
                return;
            }

            EdgeView dvm = c.handle.getEdgeView();
            // Otherwise the anchor moves to the snap target and a new port is created from it.
            c.anchor.setPoint(newTarget);
            c.port = (PortLocation)c.snapper.createPort(c.anchor, dvm, dvm.getSourceRealizer(),
                    dvm.getTargetRealizer());

            if (!altFlow) {
                targetPort = c.port;
                c.handle.setPort(c.port);
                return;
            }
        }

        if (currentHandle != null) {
            currentHandle.finish();
        }

        // The context is always restored before the final port is written to the handle.
        c.restore();

        targetPort = c.port;
        c.handle.setPort(c.port);
    }

    /**
     * Returns whether the edge is a self-loop and its view has exactly one bend.
     */
    private boolean isFixedEdge(final Edge edge) {
        final EdgeView dvm = ((Graph2D)edge.getGraph()).getEdgeRealizer(edge);
        return edge.isLoop() && dvm.getBendCount() == 1;
    }

    public void onMoveCancel(ViewEvent e) {
        reset();
    }

    public void dispose() {
        reset();
        owner = null;
    }

    /**
     * Reset keeps the owner, so a cancelled move can be followed by another. startX, startY and
     * currentPoint keep their values.
     */
    private void reset() {
        currentHandle = null;
        currentEdgeRealizer = null;
        sourcePort = null;
        targetPort = null;
    }

    /**
     * Snaps to the target anchor of the edge if it lies within the snap distance.
     */
    private SnapResult snapToPort(final NodeLabelPlacer c) {
        final double distance = c.getSnapDistance();
        final EdgeLabelModel owner = c.snapper;
        final L.geom.Anchor r = c.anchor;
        final EdgeView dvm = c.handle.getEdgeView();

        // The best port is searched relative to the source port captured at move start.
        final PortLocation bestTarget = owner.findPort(r, dvm, this.sourcePort, (byte) 0);
        final L.geom.Size newTarget = dvm.getTargetAnchor().getPoint();

        // Snaps only when the distance is strictly less than the snap distance; otherwise returns
        // null.
        if (L.geom.Size.distance(r.getPoint(), newTarget) < distance) {
            final ArrowPainter pg = new ArrowPainter();
            pg.addPoint(newTarget);
            pg.setColorSource(c.colorSource);
            return new SnapResult(bestTarget, newTarget, pg);
        }

        return null;
    }

    /**
     * Snaps to the best port location on the edge, preferring the nearest candidate of the same
     * order if one lies within half the snap distance.
     */
    private SnapResult snapToEdge(final NodeLabelPlacer c) {
        boolean altFlow = Item.altFlow;
        final double distance = c.getSnapDistance();
        final EdgeLabelModel owner = c.snapper;
        final PortLocation ep = c.startPort;
        final L.geom.Anchor r = c.anchor;
        final EdgeLabel qmi = c.handle;
        final EdgeView dvm = qmi.getEdgeView();
        final Item ls = dvm.getSourceRealizer();
        final Item le = dvm.getTargetRealizer();

        final PortLocation bestPort = owner.findPort(r, dvm, ep, (byte) 0);
        final L.geom.Size position = owner.locate(r.getSize(), dvm, ls, le, bestPort).getPoint();

        L.geom.Segment yp = bestPort.getSegment();
        ArrowPainter pg = null;

        // A segment preview exists only if the best port has a segment. Candidates are considered
        // only then, so without a segment the best port itself is returned.
        if (yp != null) {
            final L.geom.Size start = yp.getStart();
            final L.geom.Size end = yp.getEnd();
            pg = new ArrowPainter(
                start.getX(), start.getY(), end.getX(), end.getY()
            );
            pg.setColorSource(c.colorSource);
        }

        if (L.geom.Size.distance(r.getPoint(), position) < distance) {
            final L.snap.SnapContext newContext = new L.snap.SnapContext();
            newContext.setPort(bestPort);
            newContext.setSnapper(owner);
            newContext.setAnchor(r);
            newContext.setContext(qmi.getContext());

            final NodeList tpl = owner.collectCandidates(newContext, dvm, ls, le);
            L.snap.SnapCandidate bp = null;
            // A candidate must match the best port's order and lie closer than half the snap
            // distance to the located position. The nearest one wins, and on a tie the first is
            // kept.
            double mind = distance * 0.5;

            search: {
                if (tpl != null && !tpl.isEmpty()) {
                    // pc is the point count plus one and is used to normalise negative port
                    // indices.
                    int pc = dvm.getBendCount() + 1;
                    for (final Cursor tplc = tpl.cursor(); tplc.ok(); tplc.next()) {
                        final L.snap.SnapCandidate g = (L.snap.SnapCandidate)tplc.current();
                        final L.geom.Size tp = g.getAnchor().getPoint();
                        if (altFlow) {
                            break search;
                        }
                        if (pg != null && EdgeMoveHandler.sameOrder(bestPort, g.getPort(), pc)) {
                            pg.addPoint(tp);
                            double nd = L.geom.Size.distance(tp, position);
                            if (nd < mind) {
                                mind = nd;
                                bp = g;
                            }
                        }
                    }
                }

                if (bp != null) {
                    return new SnapResult((PortLocation)bp.getPort(), bp.getAnchor().getPoint(), pg);
                }
            }

            return new SnapResult(bestPort, position, pg);
        }

        return null;
    }

    /**
     * Negative indices count from the end: with pc 5, index -1 becomes 4. Both the index and the
     * side must match.
     */
    private static boolean sameOrder(final Object port1, final Object port2,
            final int pc) {
        int i1 = ((PortLocation)port1).getIndex();
        int i2 = ((PortLocation)port2).getIndex();
        if (i1 < 0) {
            i1 += pc;
        }
        if (i2 < 0) {
            i2 += pc;
        }

        return i1 == i2
                && ((PortLocation)port1).getSide()
                == ((PortLocation)port2).getSide();
    }

    /**
     * Package-level accessors expose the move state without widening field visibility.
     */
    static double startXOf(EdgeMoveHandler handler) {
        return handler.startX;
    }

    static double startYOf(EdgeMoveHandler handler) {
        return handler.startY;
    }

    static L.geom.Size currentPointOf(EdgeMoveHandler handler) {
        return handler.currentPoint;
    }

    static EdgeLabelModel ownerOf(EdgeMoveHandler handler) {
        return handler.owner;
    }

    static PortLocation targetPortOf(EdgeMoveHandler handler) {
        return handler.targetPort;
    }

    static PortLocation sourcePortOf(EdgeMoveHandler handler) {
        return handler.sourcePort;
    }

    static MoveHandle currentHandleOf(EdgeMoveHandler handler) {
        return handler.currentHandle;
    }

    static L.geom.Anchor currentEdgeRealizerOf(EdgeMoveHandler handler) {
        return handler.currentEdgeRealizer;
    }
}
