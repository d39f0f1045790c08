/*
 * Drives the interactive move of an edge label and, when the move ends, settles which port
 * location on its edge the label is attached to. onMoveStart records the press position, the
 * label's starting anchor and its source port, and may create a move handle. onMoveEnd builds a
 * LabelMoveState from this handler and the event, snaps when Shift is held, and writes the chosen
 * port to both targetPort and the label. onMoveCancel and dispose clear the per-move fields
 * through reset. The static accessors give other classes in the package read access to those
 * fields.
 */
package app.graph;

import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.NodeList;

class EdgeMoveHandler implements MoveListener {
    private EdgeLabelModel model;
    private MoveHandle currentHandle;
    /**
     * Anchor of the label at move start. onMoveStart also copies its point into currentPoint,
     * which this class does not change later.
     */
    private L.geom.Anchor startAnchor;
    private PortLocation sourcePort;
    private PortLocation targetPort;
    private app.geom.Point currentPoint;
    private double startX;
    private double startY;

    EdgeMoveHandler(EdgeLabelModel model) {
        this.model = model;
    }

    public void onMoveStart(ViewEvent e) {
        // Press position in view coordinates. It is passed to the move handle's begin call.
        startX = e.getX();
        startY = e.getY();

        EdgeLabel label = (EdgeLabel)e.getLabel();
        startAnchor = label.getAnchor();
        currentPoint = startAnchor.getPoint();

        Object port = label.getPortHint();
        // A port hint that is not a PortLocation, including null, is replaced by the model's
        // default port. The target starts out equal to the source.
        sourcePort = (PortLocation)(port instanceof PortLocation ? port : model.getDefaultPort());
        targetPort = sourcePort;

        final EditMode mode = e.getMode();
        // Only modes that show handles get one. The handle is created, attached to the mode's view
        // and started at the press position.
        if (mode.showsHandles()) {
            currentHandle = mode.createHandle();
            currentHandle.attach(mode.view);
            currentHandle.begin(new app.geom.Point(startX, startY), (EdgeLabel)e.getLabel());
            if (!Item.altFlow) {
                return;
            }
        }
        // Cleared so that onMoveEnd, which checks for null, does not finish a handle left over
        // from an earlier move.
        currentHandle = null;
    }

    public void onMoveEnd(ViewEvent e) {
        // Read once so that every branch of this call sees the same value.
        boolean altFlow = Item.altFlow;
        final LabelMoveState state = new LabelMoveState(this, e);

        // Shift enables snapping. Self-loops with exactly one bend snap to the target anchor, and
        // all other edges snap to a port location on the edge.
        if (e.isShiftDown()) {
            // snap to port or edge
            SnapResult snapTo = isFixedEdge(((EdgeLabel)e.getLabel()).getEdge())
                    ? snapToPort(state)
                    : snapToEdge(state);

            // Holds at most one snap result, from which snapTarget derives the point the anchor
            // should move to.
            NodeList snaps = new NodeList();
            if (snapTo == null) {
                // Nothing is within snap range, so the state is restored before snapTarget is
                // asked for a point.
                state.restore();
                if (altFlow) {
                    snaps.add(snapTo);
                    state.port = snapTo.getPort();
                }
            } else {
                snaps.add(snapTo);
                state.port = snapTo.getPort();
            }

            app.geom.Point newTarget = state.snapTarget(snaps);
            L.geom.Anchor anchor = state.getOriginalAnchor();
            double zoom = state.getZoom();
            // Smallest movement that counts as a change: 0.1 when zoom is below 1, otherwise 0.1
            // divided by zoom. For example, it is 0.05 at zoom 2 and 0.025 at zoom 4.
            double minProjection = zoom < 1 ? 0.1 : 0.1 / zoom;

            // If the snapped point lies within that threshold of the original anchor, the state's
            // port is committed unchanged. The method then returns without finishing the handle or
            // restoring the state.
            if (!(app.geom.Point.distance(anchor.getPoint(), newTarget) > minProjection)) {
                targetPort = state.port;
                state.label.setPort(state.port);
                return;
            }

            EdgeView edgeView = state.label.getEdgeView();
            // Otherwise the anchor is moved to the snapped point, and the model builds a fresh
            // port for it from the edge view and the view's source and target realizers.
            state.anchor.setPoint(newTarget);
            state.port = (PortLocation)state.model.createPort(state.anchor, edgeView, edgeView.getSourceRealizer(),
                    edgeView.getTargetRealizer());

            if (!altFlow) {
                targetPort = state.port;
                state.label.setPort(state.port);
                return;
            }
        }

        // Reached when Shift is not held. The handle is null if the mode showed none.
        if (currentHandle != null) {
            currentHandle.finish();
        }

        state.restore();

        // On every path out of this method, targetPort ends up equal to the port written to the
        // label.
        targetPort = state.port;
        state.label.setPort(state.port);
    }

    /**
     * Returns whether the edge is a self-loop and its view has exactly one bend.
     */
    private boolean isFixedEdge(final Edge edge) {
        // The graph is cast to Graph2D to reach the edge's view, which supplies the bend count.
        final EdgeView edgeView = ((Graph2D)edge.getGraph()).getEdgeRealizer(edge);
        return edge.isLoop() && edgeView.getBendCount() == 1;
    }

    public void onMoveCancel(ViewEvent e) {
        reset();
    }

    public void dispose() {
        reset();
        model = null;
    }

    /**
     * Reset keeps the model, so a cancelled move can be followed by another. startX, startY and
     * currentPoint keep their values.
     */
    private void reset() {
        currentHandle = null;
        startAnchor = null;
        sourcePort = null;
        targetPort = null;
    }

    /**
     * Snaps to the target anchor of the edge if it lies within the snap distance.
     */
    private SnapResult snapToPort(final LabelMoveState state) {
        final double distance = state.getSnapDistance();
        final EdgeLabelModel model = state.model;
        final L.geom.Anchor anchor = state.anchor;
        final EdgeView edgeView = state.label.getEdgeView();

        // Best port for the anchor, searched from the port recorded at move start.
        final PortLocation bestTarget = model.findPort(anchor, edgeView, this.sourcePort, (byte) 0);
        final app.geom.Point newTarget = edgeView.getTargetAnchor().getPoint();

        // Example: with a snap distance of 10, an anchor 6 units from the target anchor snaps
        // there and gets a one-point preview. At 12 units the method returns null.
        if (app.geom.Point.distance(anchor.getPoint(), newTarget) < distance) {
            final ArrowPainter preview = new ArrowPainter();
            preview.addPoint(newTarget);
            preview.setColorSource(state.colorSource);
            return new SnapResult(bestTarget, newTarget, preview);
        }

        return null;
    }

    /**
     * Snaps to the best port location on the edge, preferring the nearest candidate of the same
     * order if one lies within half the snap distance.
     */
    private SnapResult snapToEdge(final LabelMoveState state) {
        boolean altFlow = Item.altFlow;
        final double distance = state.getSnapDistance();
        final EdgeLabelModel model = state.model;
        final PortLocation startPort = state.startPort;
        final L.geom.Anchor anchor = state.anchor;
        final EdgeLabel label = state.label;
        final EdgeView edgeView = label.getEdgeView();
        final Item source = edgeView.getSourceRealizer();
        final Item target = edgeView.getTargetRealizer();

        // The model picks the best port starting from the state's start port. The anchor is then
        // located on that port to get the point the label would take.
        final PortLocation bestPort = model.findPort(anchor, edgeView, startPort, (byte) 0);
        final app.geom.Point position = model.locate(anchor.getSize(), edgeView, source, target, bestPort).getPoint();

        app.geom.LineSegment segment = bestPort.getSegment();
        ArrowPainter preview = null;

        // The preview arrow follows the port's segment. Without a segment there is no preview, and
        // because candidates are weighed only when a preview exists, bestPort is then used
        // directly.
        if (segment != null) {
            final app.geom.Point start = segment.getStart();
            final app.geom.Point end = segment.getEnd();
            preview = new ArrowPainter(
                start.getX(), start.getY(), end.getX(), end.getY()
            );
            preview.setColorSource(state.colorSource);
        }

        if (app.geom.Point.distance(anchor.getPoint(), position) < distance) {
            final L.snap.SnapContext context = new L.snap.SnapContext();
            context.setPort(bestPort);
            context.setSnapper(model);
            context.setAnchor(anchor);
            context.setContext(label.getContext());

            final NodeList candidates = model.collectCandidates(context, edgeView, source, target);
            L.snap.SnapCandidate best = null;
            // A candidate must be closer to position than half the snap distance. Example: a
            // distance of 10 gives a limit of 5. Same-order candidates at 4 and then 3 units each
            // pass in turn, and the one at 3 is kept.
            double minDistance = distance * 0.5;

            search: {
                if (candidates != null && !candidates.isEmpty()) {
                    // segmentCount, the bend count plus one, is used to normalise negative port
                    // indices.
                    int segmentCount = edgeView.getBendCount() + 1;
                    for (final Cursor cursor = candidates.cursor(); cursor.ok(); cursor.next()) {
                        final L.snap.SnapCandidate candidate = (L.snap.SnapCandidate)cursor.current();
                        final app.geom.Point point = candidate.getAnchor().getPoint();
                        if (altFlow) {
                            break search;
                        }
                        // Only candidates with the same segment index and side as bestPort are
                        // drawn into the preview and considered.
                        if (preview != null && EdgeMoveHandler.sameOrder(bestPort, candidate.getPort(), segmentCount)) {
                            preview.addPoint(point);
                            double d = app.geom.Point.distance(point, position);
                            if (d < minDistance) {
                                minDistance = d;
                                best = candidate;
                            }
                        }
                    }
                }

                if (best != null) {
                    // The nearest qualifying candidate replaces bestPort, together with its own
                    // anchor point.
                    return new SnapResult((PortLocation)best.getPort(), best.getAnchor().getPoint(), preview);
                }
            }

            // No candidate was closer, so the label snaps to bestPort at its located position.
            return new SnapResult(bestPort, position, preview);
        }

        // The anchor is too far from the located position, so there is no snap.
        return null;
    }

    /**
     * Negative indices count from the end: with segmentCount 5, index -1 becomes 4. Both the index
     * and the side must match.
     */
    private static boolean sameOrder(final Object first, final Object second,
            final int segmentCount) {
        int firstIndex = ((PortLocation)first).getIndex();
        int secondIndex = ((PortLocation)second).getIndex();
        if (firstIndex < 0) {
            firstIndex += segmentCount;
        }
        if (secondIndex < 0) {
            secondIndex += segmentCount;
        }

        return firstIndex == secondIndex
                && ((PortLocation)first).getSide()
                == ((PortLocation)second).getSide();
    }

    /**
     * Static accessors for the move's fields. They return current values, so the fields that reset
     * clears read as null afterwards.
     */
    static double startXOf(EdgeMoveHandler handler) {
        return handler.startX;
    }

    static double startYOf(EdgeMoveHandler handler) {
        return handler.startY;
    }

    static app.geom.Point currentPointOf(EdgeMoveHandler handler) {
        return handler.currentPoint;
    }

    static EdgeLabelModel modelOf(EdgeMoveHandler handler) {
        return handler.model;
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

    static L.geom.Anchor startAnchorOf(EdgeMoveHandler handler) {
        return handler.startAnchor;
    }
}
