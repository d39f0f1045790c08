/*
 * Prepares a layout graph for placing edge labels and runs the host's layout over a chosen set of
 * edges. Construction detaches the caller's port constraint and port candidate providers, keeps
 * them for lookups, and builds one EdgeInfo per edge holding source and target port candidates
 * plus the first and last path segments. applyLayout then installs temporary marker and port side
 * maps, may add a helper node around a bounding box, calls host.layout, may reroute the affected
 * labels, and removes what it installed. dispose must be called last to put the detached providers
 * back.
 */
package app.labels;

import community.Switches;
import app.geom.EdgePath;
import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.Point;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeList;
import app.layout.EdgeLabel;
import app.layout.EdgePortCandidate;
import app.layout.LayoutGraph;
import app.layout.LayoutTools;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.layout.grouping.GroupHierarchy;
import app.layout.grouping.GroupKeys;
import app.layout.routing.PartialLabelRouter;
import app.util.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class EdgeLabelPlacer {
    /**
     * Shared with the host through register; applyLayout fills in its edge list, side, flags and
     * distance before each layout run.
     */
    private LabelPlacementData placement;
    private LayoutGraph graph;
    /**
     * Key under which applyLayout publishes the per-edge marker map that tells the layout which
     * edges to treat.
     */
    private Object placementKey;
    /**
     * When its suppression flag is set, applyLayout returns before touching the graph.
     */
    private Switches guard;
    /**
     * Maps each edge to its EdgeInfo; filled for every edge at construction and extended lazily by
     * getEdgeInfo.
     */
    private EdgeMap edgeInfos;
    /**
     * The caller's providers as they were before detaching; read by getPortConstraint and
     * chooseCandidate while the graph keys are removed or hold temporary maps.
     */
    private DataProvider sourceConstraints;
    private DataProvider sourceCandidates;
    private DataProvider targetConstraints;
    private DataProvider targetCandidates;
    private LayoutHost host;
    /**
     * Added on every side of the bounding box when sizing the helper node; stays 0 until setMargin
     * is called.
     */
    private double margin;
    /**
     * Maps each detached key to the provider that was installed, possibly null; dispose uses it to
     * restore or remove each key.
     */
    private HashMap savedProviders;
    
    /**
     * When true, candidates are read from the current edge geometry; when false, from the
     * constraint and candidate providers.
     */
    private boolean portsFromDrawing;
    
    /**
     * Largest coordinate difference still counted as equal when testing whether two points share
     * an axis.
     */
    private static final double ALIGN_TOLERANCE = .1d; 
    
    /**
     * portsFromDrawing follows isPartial, so partial params take their candidates from edge geometry
     * instead of from the candidate providers.
     */
    EdgeLabelPlacer(LayoutGraph graph, LabelParams params, LayoutHost host) {
        this(graph, params.isPartial(), params.getGuard(), host);
        placementKey = LabelParams.placementKey;
        this.placement = new LabelPlacementData(graph, params.getSide(), params.getAlignment(), params.getOffset(), params.isSymmetric()); 
        host.register(placement);
    }
    
    /**
     * Settings-based variant: candidates always come from the drawing, no switch is suppressed,
     * and the placement is symmetric with a fixed side value.
     */
    EdgeLabelPlacer(LayoutGraph graph, LabelSettings params, LayoutHost host) {
        this(graph, true, new Switches(), host);
        placementKey = LabelParams.placementKey;
        this.placement = new LabelPlacementData(graph, (byte) 2, params.getAlignment(), params.getOffset(), true);
        host.register(placement);
    }

    
    /**
     * The fields must be set before initEdgeInfos, because createEdgeInfo reads them. Each of the
     * four providers is saved in savedProviders and removed from the graph. The fields keep the saved
     * provider, so chooseCandidate still sees the caller's data.
     */
    private EdgeLabelPlacer(LayoutGraph graph, boolean portsFromDrawing, Switches guard, LayoutHost host) {
        this.graph = graph;
        this.portsFromDrawing = portsFromDrawing;
        this.guard = guard;
        savedProviders = new HashMap();
                
        this.host = host;
        
        sourceConstraints = detachProvider(PortConstraintKeys.SOURCE_KEY);
        targetConstraints = detachProvider(PortConstraintKeys.TARGET_KEY);
        sourceCandidates = detachProvider(EdgePortCandidate.SOURCE_CANDIDATES_KEY);
        targetCandidates = detachProvider(EdgePortCandidate.TARGET_CANDIDATES_KEY);
        initEdgeInfos();
    }
    
    double getMargin() {
        return margin;
    }
    void setMargin(double margin) {
        this.margin = margin;
    }
    
    LabelPlacementData getPlacement() {
        return placement;
    }
    
    /**
     * Replaces any previous map, so calling it again discards EdgeInfo flags such as those set by
     * markGroupEdges.
     */
    private void initEdgeInfos() {
        this.edgeInfos = Maps.createEdgeMap();
        EdgeCursor ec = graph.edges();
        while (ec.ok()) {
            Edge edge = ec.edge();
            edgeInfos.set(edge, createEdgeInfo(edge));
            ec.next();
        }
    }
    
    /**
     * Walks the group tree starting at the root's children, queuing children only for group nodes.
     * For each edge at a group node, leavesGroup becomes true when the group is the source and
     * false when it is the target; on a self-loop the second assignment wins, leaving false.
     */
    void markGroupEdges(LayoutGraph graph) {
        if (!GroupHierarchy.isGrouped(graph)) {
            return;
        }
        
        GroupHierarchy groups = new GroupHierarchy(graph);
        Layer pending = groups.getChildren(groups.getRoot());
        
        for (;!pending.isEmpty();) {
            Node node = pending.popNode();
            if (groups.isGroupNode(node)) {
                for (EdgeCursor ec = node.edges(); ec.ok();) {
                    Edge e = ec.edge();
                    EdgeInfo edgeInfo = getEdgeInfo(e);
                    Node source = e.source();
                    if (source == node) {
                        edgeInfo.setLeavesGroup(true);
                    }
                    if (e.target() == node) {
                        edgeInfo.setLeavesGroup(false);
                    }   
                    ec.next();
                }   
                pending.addAll(groups.getChildren(node));
            }
        }
        
        // Releases the hierarchy built at the start; reached only when the graph is grouped.
        groups.dispose();
    }
    
    /**
     * Takes distance, anchor and flags from params but the side from the argument, so one params
     * object can serve runs on different sides.
     */
    void placeLabels(ArrayList edgeInfos, LabelParams params, Rect bbox, byte side) {
        applyLayout(params, edgeInfos, bbox, params.getDistance(), params.getAnchor(), side, params.getFlags());
    }
    
    /**
     * True when the host, or the delegate of a wrapping host one level deep, is a partial layout;
     * label rerouting is then skipped.
     */
    private boolean isPartialMode() {
        return host instanceof PartialLayoutMarker ||
               host instanceof WrappingHost && ((WrappingHost) host).getDelegate() instanceof PartialLayoutMarker;
    }
    
    /**
     * Nothing on the graph changes when the list is null or empty or the guard suppresses the run.
     */
    private void applyLayout(LabelParams params, ArrayList edgeInfos, Rect bbox, double distance, Node anchor, byte side, long flags) {
        if (edgeInfos == null || edgeInfos.isEmpty()) {
            return;
        }
        
        if (guard.isSuppressed()) {
            return; 
        }
        
        // The marker and both port side maps are installed under their keys for host.layout to
        // read; all three are removed and disposed at the end.
        EdgeMap marked = graph.createEdgeMap();
        graph.addDataProvider(placementKey, marked);
        EdgeMap sourceSides = graph.createEdgeMap();
        graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, sourceSides);
        EdgeMap targetSides = graph.createEdgeMap();
        graph.addDataProvider(PortConstraintKeys.TARGET_KEY, targetSides);
        // Every listed edge is flagged in marked and gets both port sides. Fixed candidates
        // also move the edge's end points.
        for (Iterator it = edgeInfos.iterator(); it.hasNext(); ) {
            EdgeInfo ei = (EdgeInfo) it.next();
            marked.setBool(ei.getEdge(), true);
            applyCandidate(ei, sourceSides, true);
            applyCandidate(ei, targetSides, false);
        }
       
        DataProvider nodeIds = this.graph.getDataProvider(GroupKeys.NODE_ID_KEY);
        DataProvider parentIds = this.graph.getDataProvider(GroupKeys.PARENT_ID_KEY);
        
        // The helper node covers bbox grown by margin on each side; e.g. bbox 100 by 40 at (10,
        // 20) with margin 5 gives a 110 by 50 node at (5, 15).
        Node helperNode = null;
        if (this.placement.usesHelperNode() && bbox != null) {
            helperNode = graph.createNode();
            if (nodeIds != null) {
                // Wraps the existing id provider only while the helper node exists; the original
                // is put back after the layout.
                this.graph.addDataProvider(GroupKeys.NODE_ID_KEY, new NodeIdProvider(this, nodeIds));
                
                if (parentIds != null && anchor != null) {
                    // The anchor id is null when the anchor no longer belongs to a graph.
                    final Object anchorId = anchor.getGraph() == null ? null :  
                            nodeIds.get(anchor);
                            
                            this.graph.addDataProvider(GroupKeys.PARENT_ID_KEY, new ParentIdProvider(this, helperNode, anchorId, parentIds));
                }
            }
            double margin = getMargin();
            graph.setSize(helperNode, bbox.getWidth() + 2*margin, bbox.getHeight() + 2*margin);
            graph.setLocation(helperNode, bbox.getX() - margin, bbox.getY() - margin);
        }
        
        // Placement state is set right before host.layout, since the same object was registered
        // with the host at construction.
        this.placement.setEdgeInfos(edgeInfos);
        this.placement.setSide(side);
        this.placement.setFlags(flags);
        this.placement.setDistance(distance);
        
        if (params != null) {
            params.setState(host.getState());
        }
        host.layout(this.placement, marked);
        
        // Labels of all listed edges are gathered once each in a set and rerouted together after
        // the layout.
        if (this.placement.isRoutingLabels() && !isPartialMode()) {
            HashSet labels = new HashSet();
            for (Iterator it = edgeInfos.iterator(); it.hasNext();) {
                EdgeInfo ei = (EdgeInfo) it.next();
                Edge e = ei.getEdge();
                EdgeLabel[] edgeLabels = this.graph.getEdgeLabels(e);
                if (edgeLabels != null) {
                    for (int i = 0; i < edgeLabels.length; i++) {
                        labels.add(edgeLabels[i]);
                    }
                }
            }
            rerouteLabels(this.graph, labels);
        }

        // The helper node is removed before the id providers are put back, so the wrappers are
        // replaced only once it is gone.
        if (helperNode != null) {
            this.graph.removeNode(helperNode);
            if (nodeIds != null) {
                this.graph.addDataProvider(GroupKeys.NODE_ID_KEY, nodeIds);
                
                if (parentIds != null && anchor != null) {
                    this.graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parentIds);
                }
            }
            
        }
        
        // Removing the constraint keys leaves them absent rather than restoring the caller's
        // providers; restoring happens in dispose.
        this.graph.removeDataProvider(placementKey);
        this.graph.removeDataProvider(PortConstraintKeys.SOURCE_KEY);
        this.graph.removeDataProvider(PortConstraintKeys.TARGET_KEY);
        
        this.graph.disposeEdgeMap(marked);
        this.graph.disposeEdgeMap(sourceSides);
        this.graph.disposeEdgeMap(targetSides);
    }

    /**
     * Reroutes only the given labels: a fresh router, configured for labels only with no sketch
     * and no order optimisation, selects them through a SelectionFilter published under its
     * selection key, which is removed afterward. Does nothing for a null or empty set.
     */
    static void rerouteLabels(LayoutGraph graph, Set labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        PartialLabelRouter router = new PartialLabelRouter();        
        router.setSelectionKey("y.layout.partial.Router.EdgeLabels.SelectionKey");
        router.setScope((byte) 0);
        router.setOptimizeOrder(false);
        router.setUseSketch(false);
        router.setLabelsOnly(true);
        graph.addDataProvider(router.getSelectionKey(), new SelectionFilter(labels));
                
        router.doLayout(graph);
        
        graph.removeDataProvider(router.getSelectionKey());
    }
    
    
    /**
     * Removes the key without installing a replacement.
     */
    private DataProvider detachProvider(Object key) {
        return detachProvider(key, null);
    }
    /**
     * Saves the current provider for key, which may be null, before replacing it with
     * replacement or removing the key. Calling this twice for one key overwrites the saved
     * provider with whatever is installed at that moment.
     */
    private DataProvider detachProvider(Object key, EdgeMap replacement) {
        DataProvider dp = graph.getDataProvider(key);
        savedProviders.put(key, dp);
        if (replacement != null) {
            graph.addDataProvider(key, replacement);
        } else {
            graph.removeDataProvider(key);
        }
        
        return dp;
    }
    /**
     * A null saved entry means the key had no provider, so it is removed rather than set.
     */
    private void restoreProvider(Object key) {
        DataProvider dp = (DataProvider) savedProviders.get(key);
        if (dp != null) {
            graph.addDataProvider(key, dp);
        } else {
            graph.removeDataProvider(key);
        }
    }
    
    
    /**
     * Restores every key detached in the constructor, then drops the graph and maps, after which
     * methods that read them are no longer usable.
     */
    public void dispose() {
        for (Iterator it = savedProviders.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            restoreProvider(key);
        }
        savedProviders = null;
        graph = null;
        edgeInfos = null;
    }

    
    /**
     * Every candidate sets the port side. Only a fixed candidate moves the end point, to its own
     * coordinates taken relative to the node centre.
     */
    private void applyCandidate(EdgeInfo ei, EdgeMap map, boolean atSource) {
        EdgePortCandidate candidate = atSource ? ei.getSourceCandidate() : ei.getTargetCandidate();
        // A null candidate leaves the edge without a side entry and its end point untouched.
        if (candidate != null) {
          Edge e = ei.getEdge();
          map.set(e, candidate.toPortSide());
          if (candidate.isFixed()) {
              Point point = new Point(candidate.getX(), candidate.getY());
              if (atSource) {
                  graph.getEdgeLayout(e).setSourcePoint(point);
              } else {
                  graph.getEdgeLayout(e).setTargetPoint(point);
              }
          }
        }
    }
    
    /**
     * Edges added after construction get an EdgeInfo created and stored on first request.
     */
    EdgeInfo getEdgeInfo(Edge e) {
        EdgeInfo edgeInfo = (EdgeInfo) edgeInfos.get(e);
        if (edgeInfo == null) {
            edgeInfo = createEdgeInfo(e);
            edgeInfos.set(e, edgeInfo);
        }
        return edgeInfo;
    }
    
    /**
     * Both ends are resolved the same way, chosen by portsFromDrawing; the end segments always
     * come from the current path.
     */
    EdgeInfo createEdgeInfo(Edge e) {
        EdgePortCandidate source = null, target = null;
        
        if (portsFromDrawing) {
            source = candidateFromPath(graph, e, true);
            target = candidateFromPath(graph, e, false);
        } else {
            source = chooseCandidate(e, true);
            target = chooseCandidate(e, false);
        }        
        
        EdgeInfo edgeInfo = new EdgeInfo(e, source, target);
        setEndSegments(graph, edgeInfo, e);
        return edgeInfo;
    }
    
    /**
     * The segments stay unset when the path has length 0.
     */
    private static void setEndSegments(LayoutGraph graph, EdgeInfo edgeInfo, Edge e) {
        EdgePath path = LayoutTools.getPath(graph, e);
        if (path.length() > 0) {
            edgeInfo.setFirstSegment(path.getSegment(0).toLineSegment());
            edgeInfo.setLastSegment(path.getSegment(path.segmentCount() - 1).toLineSegment());
        }
    }

    /**
     * Compares the first two points, or the last two walking backward, of the edge's point list.
     * Same x within tolerance: 2 if y increases, else 1; same y: 4 if x increases, else 8;
     * otherwise, coincident points included, 255. E.g. (10, 0) then (10, 50) gives 2.
     */
    private static int computeSide(LayoutGraph graph, Edge e, boolean atSource) {
        NodeList points = graph.getPoints(e);
        Point prev, current;
        if (atSource) {
            prev = (Point) points.popFirst();
            current = (Point) points.popFirst();
        } else {
            prev = (Point) points.popLast();
            current = (Point) points.popLast();
        }
        
        int side = 0;
        if (isHorizontallyAligned(prev, current)) {
            side |= (prev.getY() < current.getY()) ? 2 : 1;
        } else if (isVerticallyAligned(prev, current)) {
            side |= (prev.getX() < current.getX()) ? 4 : 8;
        } else {
            side = 255;
        }
        
        return side;
    }
    
    /**
     * Builds a candidate at the current end point with the side read from the end's first segment.
     */
    private static EdgePortCandidate candidateFromPath(LayoutGraph graph, Edge e, boolean atSource) {
        int side = computeSide(graph, e, atSource);
        Point point = atSource ? graph.getEdgeLayout(e).getSourcePoint() : graph.getEdgeLayout(e).getTargetPoint();
            
        return EdgePortCandidate.create(point.getX(), point.getY(), side);
    }
    
    /**
     * A fixed port side wins over candidates. A strong one is pinned to the current end point,
     * relative to the node centre, while keeping its side.
     */
    EdgePortCandidate chooseCandidate(Edge e, boolean atSource) {
        PortConstraint fixed = getPortConstraint(e, atSource);
        if (fixed != null) {
            EdgePortCandidate candidate = EdgePortCandidate.fromPortSide(fixed);
            if (fixed.isStrong()) {
                Point point = atSource ? graph.getEdgeLayout(e).getSourcePoint() : graph.getEdgeLayout(e).getTargetPoint();
                    
                candidate = EdgePortCandidate.create(point.getX(), point.getY(), candidate.getSide());
            }
            return candidate;
        }
        
        // With no fixed constraint, the detached candidate providers supply the choices; a missing
        // provider yields null.
        DataProvider provider = atSource ? sourceCandidates : targetCandidates;
        Collection candidates = provider == null ? null : (Collection) provider.get(e); 
        
        return chooseBestCandidate(candidates, e, atSource);
    }
    
    /**
     * Null or empty gives null, and a single candidate is returned with no side check. Otherwise
     * candidates matching the side of the current end segment are preferred, falling back to all
     * when none match, and the cheapest wins, the earlier on equal cost. E.g. costs 3 (side 2), 1
     * (side 4), 2 (side 2) with end side 2 give the cost-2 candidate.
     */
    private EdgePortCandidate chooseBestCandidate(Collection candidates, Edge e, boolean atSource) {
        EdgePortCandidate best = null;
        if (candidates == null || candidates.isEmpty()) {
            return best;
        }
        if (candidates.size() == 1) {
            return (EdgePortCandidate) candidates.iterator().next();
        }
        
        int side = computeSide(graph, e, atSource);
        Collection sided = new ArrayList(candidates.size());
        for (Iterator it = candidates.iterator(); it.hasNext();) {
            EdgePortCandidate candidate = (EdgePortCandidate) it.next();
            if (candidate.getSide() != side) {
                continue;
            }
            sided.add(candidate);
        }
        if (sided.isEmpty()) {
            sided = candidates;
        }
            
        for (Iterator sit = sided.iterator(); sit.hasNext();) {
            EdgePortCandidate candidate = (EdgePortCandidate) sit.next();
            if (best == null || best.getCost() > candidate.getCost()) {
                best = candidate;
            }
        }
        
        return best;
    }
    
    /**
     * Returns null when no constraint provider was detached for that end.
     */
    private PortConstraint getPortConstraint(Edge e, boolean atSource) {
        DataProvider fixed = atSource ? sourceConstraints : targetConstraints;
        return fixed == null ? null : (PortConstraint) fixed.get(e);
    }
    
    
    /**
     * True when y agrees within ALIGN_TOLERANCE and x differs by more, so the segment runs along
     * x.
     */
    private static boolean isVerticallyAligned(Point a, Point b) {
        return Math.abs(a.x -b.x) > ALIGN_TOLERANCE && Math.abs(a.y - b.y) < ALIGN_TOLERANCE; 
    }
    
    /**
     * True when x agrees within ALIGN_TOLERANCE and y differs by more, so the segment runs along
     * y.
     */
    private static boolean isHorizontallyAligned(Point a, Point b) {
        return Math.abs(a.y - b.y) > ALIGN_TOLERANCE && Math.abs(a.x - b.x) < ALIGN_TOLERANCE; 
    }
    
    /**
     * Coincident or diagonal points count as not aligned.
     */
    static boolean isAligned(Point a, Point b) {
        return isVerticallyAligned(a, b) || isHorizontallyAligned(a, b);
    }
    
    /**
     * True for a segment parallel to an axis and longer than the tolerance along it.
     */
    static boolean isEdgeAligned(LineSegment edgePath) { 
        return isAligned(edgePath.getStart(), edgePath.getEnd());
    }
        
}
