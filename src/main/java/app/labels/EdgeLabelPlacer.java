package app.labels;

import community.Switches;
import app.geom.EdgePath;
import app.geom.LineSegment;
import app.geom.Rect;
import app.geom.Size;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDoubleMap;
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

/**
 * Places edge labels by installing temporary port-side providers on the graph, running the host
 * layout and then removing them. The providers that were there before are held until dispose.
 */
class EdgeLabelPlacer {
    private LabelPlacementData placement;
    private LayoutGraph graph;
    private Object placementKey;
    private Switches labelModel;
    private EdgeDoubleMap edgeInfos;
    private DataProvider primaryFixed;
    private DataProvider primaryCandidates;
    private DataProvider secondaryFixed;
    private DataProvider secondaryCandidates;
    private LayoutHost host;
    private double margin;
    private HashMap nodeDataMap;
    
    private boolean preferSide;
    
    private static final double ALIGN_TOLERANCE = .1d; 
    
    /**
     * preferSide follows isPartial, so partial params take their candidates from edge geometry
     * instead of from the candidate providers.
     */
    EdgeLabelPlacer(LayoutGraph graph, LabelParams params, LayoutHost host) {
        this(graph, params.isPartial(), params.getLabelModel(), host);
        placementKey = LabelParams.placementKey;
        this.placement = new LabelPlacementData(graph, params.getSide(), params.getAlignment(), params.getOffset(), params.isSymmetric()); 
        host.register(placement);
    }
    
    /**
     * These settings always take candidates from edge geometry, use side value 2 and place
     * symmetrically.
     */
    EdgeLabelPlacer(LayoutGraph graph, LabelSettings params, LayoutHost host) {
        this(graph, true, new Switches(), host);
        placementKey = LabelParams.placementKey;
        this.placement = new LabelPlacementData(graph, (byte) 2, params.getLabelModel(), params.getOffset(), true);
        host.register(placement);
    }

    
    /**
     * The fields must be set before initNodeInfos, because createEdgeInfo reads them. Each of the
     * four providers is saved in nodeDataMap and removed from the graph. The fields keep the saved
     * provider, so chooseLabel still sees the caller's data.
     */
    private EdgeLabelPlacer(LayoutGraph graph, boolean preferSide, Switches labelModel, LayoutHost host) {
        this.graph = graph;
        this.preferSide = preferSide;
        this.labelModel = labelModel;
        nodeDataMap = new HashMap();
                
        this.host = host;
        
        primaryFixed = createNodeData(PortConstraintKeys.SOURCE_KEY);
        secondaryFixed = createNodeData(PortConstraintKeys.TARGET_KEY);
        primaryCandidates = createNodeData(EdgePortCandidate.SOURCE_CANDIDATES_KEY);
        secondaryCandidates = createNodeData(EdgePortCandidate.TARGET_CANDIDATES_KEY);
        initNodeInfos();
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
     * Builds an EdgeInfo for every edge present now. Edges added later get theirs lazily through
     * getEdgeInfo.
     */
    private void initNodeInfos() {
        this.edgeInfos = Maps.createEdgeMap();
        EdgeCursor ec = graph.edges();
        while (ec.ok()) {
            Edge edge = ec.edge();
            edgeInfos.set(edge, createEdgeInfo(edge));
            ec.next();
        }
    }
    
    /**
     * Does nothing for ungrouped graphs. Otherwise it walks down from the root's children,
     * descending only into group nodes.
     */
    void routeLabels(LayoutGraph graph) {
        if (!GroupHierarchy.isGrouped(graph)) {
            return;
        }
        
        GroupHierarchy router = new GroupHierarchy(graph);
        Layer initialNodes = router.getChildren(router.getRoot());
        
        for (;!initialNodes.isEmpty();) {
            Node targetNode = initialNodes.popNode();
            if (router.isGroupNode(targetNode)) {
                for (EdgeCursor ec = targetNode.edges(); ec.ok();) {
                    Edge e = ec.edge();
                    EdgeInfo edgeInfo = getEdgeInfo(e);
                    Node start = e.source();
                    // A self-loop on a group node ends up with leavesGroup false, because the
                    // target check runs second.
                    if (start == targetNode) {
                        edgeInfo.setLeavesGroup(true);
                    }
                    if (e.target() == targetNode) {
                        edgeInfo.setLeavesGroup(false);
                    }   
                    ec.next();
                }   
                initialNodes.addAll(router.getChildren(targetNode));
            }
        }
        
        router.dispose();
    }
    
    void placeLabels(ArrayList edgeInfos, LabelParams params, Rect bbox, byte side) {
        applyLayout(params, edgeInfos, bbox, params.getDistance(), params.getAnchor(), side, params.getFlags());
    }
    
    private boolean isPartialMode() {
        return host instanceof PartialLayoutMarker ||
               host instanceof WrappingHost && ((WrappingHost) host).getDelegate() instanceof PartialLayoutMarker;
    }
    
    /**
     * Returns without touching the graph when the list is null or empty or the label model is
     * suppressed. Otherwise placementKey, SOURCE_KEY and TARGET_KEY are bound to fresh maps for
     * the layout. They are removed at the end, so these keys are absent afterwards until dispose
     * restores the saved providers.
     */
    private void applyLayout(LabelParams params, ArrayList edgeInfos, Rect bbox, double d, Node anchor, byte side, long flags) {
        if (edgeInfos == null || edgeInfos.isEmpty()) {
            return;
        }
        
        if (labelModel.isSuppressed()) {
            return; 
        }
        
        EdgeDoubleMap interruptions = graph.createEdgeMap();
        graph.addDataProvider(placementKey, interruptions);
        EdgeDoubleMap primaryFixed = graph.createEdgeMap();
        graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, primaryFixed);
        EdgeDoubleMap secondaryFixed = graph.createEdgeMap();
        graph.addDataProvider(PortConstraintKeys.TARGET_KEY, secondaryFixed);
        // Every listed edge is flagged in interruptions and gets both port sides. Fixed candidates
        // also move the edge's end points.
        for (Iterator it = edgeInfos.iterator(); it.hasNext(); ) {
            EdgeInfo ei = (EdgeInfo) it.next();
            interruptions.setBool(ei.getEdge(), true);
            applyEdgeLabel(ei, primaryFixed, true);
            applyEdgeLabel(ei, secondaryFixed, false);
        }
       
        DataProvider mainNodeLabelingLayout = this.graph.getDataProvider(GroupKeys.NODE_ID_KEY);
        DataProvider nodeAlignmentData = this.graph.getDataProvider(GroupKeys.PARENT_ID_KEY);
        
        Node helperNode = null;
        if (this.placement.usesHelperNode() && bbox != null) {
            helperNode = graph.createNode();
            // While the helper node exists, the group-id provider is wrapped, and the parent-id
            // provider too when there is an anchor. The originals are put back after layout.
            if (mainNodeLabelingLayout != null) {
                this.graph.addDataProvider(GroupKeys.NODE_ID_KEY, new CachedLabelProvider(this, mainNodeLabelingLayout));
                
                if (nodeAlignmentData != null && anchor != null) {
                    final Node firstClone = helperNode;
                    // An anchor with no graph yields null rather than a provider lookup.
                    final Object oldAssignedLayout = anchor.getGraph() == null ? null :  
                            mainNodeLabelingLayout.get(anchor);
                            
                            this.graph.addDataProvider(GroupKeys.PARENT_ID_KEY, new CompoundUpdater(this, firstClone, oldAssignedLayout, nodeAlignmentData));
                }
            }
            // The helper node covers bbox grown by margin on every side. For example, a 100x40
            // bbox at (10,20) with margin 5 gives a 110x50 node at (5,15).
            double margin = getMargin();
            graph.setSize(helperNode, bbox.getWidth() + 2*margin, bbox.getHeight() + 2*margin);
            graph.setLocation(helperNode, bbox.getX() - margin, bbox.getY() - margin);
        }
        
        this.placement.setEdgeInfos(edgeInfos);
        this.placement.setSide(side);
        this.placement.setFlags(flags);
        this.placement.setDistance(d);
        
        if (params != null) {
            params.setState(host.getState());
        }
        host.layout(this.placement, interruptions);
        
        // After layout, all labels of the placed edges are rerouted in a single labels-only pass.
        // This is skipped when the host is partial, either directly or through a WrappingHost.
        if (this.placement.isRoutingLabels() && !isPartialMode()) {
            HashSet preRouted = new HashSet();
            for (Iterator it = edgeInfos.iterator(); it.hasNext();) {
                EdgeInfo ei = (EdgeInfo) it.next();
                Edge e = ei.getEdge();
                EdgeLabel[] npoints = this.graph.getEdgeLabels(e);
                if (npoints != null) {
                    for (int i = 0; i < npoints.length; i++) {
                        preRouted.add(npoints[i]);
                    }
                }
            }
            markSelectionLabels(this.graph, preRouted);
        }

        // Undoes the helper-node setup: the node is removed and the original group providers are
        // reinstalled.
        if (helperNode != null) {
            this.graph.removeNode(helperNode);
            if (mainNodeLabelingLayout != null) {
                this.graph.addDataProvider(GroupKeys.NODE_ID_KEY, mainNodeLabelingLayout);
                
                if (nodeAlignmentData != null && anchor != null) {
                    this.graph.addDataProvider(GroupKeys.PARENT_ID_KEY, nodeAlignmentData);
                }
            }
            
        }
        
        this.graph.removeDataProvider(placementKey);
        this.graph.removeDataProvider(PortConstraintKeys.SOURCE_KEY);
        this.graph.removeDataProvider(PortConstraintKeys.TARGET_KEY);
        
        this.graph.disposeEdgeMap(interruptions);
        this.graph.disposeEdgeMap(primaryFixed);
        this.graph.disposeEdgeMap(secondaryFixed);
    }

    /**
     * Reroutes only the given labels, selected through a SelectionFilter under the router's
     * selection key. The key is removed again afterwards. A null or empty set does nothing.
     */
    static void markSelectionLabels(LayoutGraph graph, Set preRouted) {
        if (preRouted == null || preRouted.isEmpty()) {
            return;
        }
        PartialLabelRouter preroutedLayouter = new PartialLabelRouter();        
        preroutedLayouter.setSelectionKey("y.layout.partial.Router.EdgeLabels.SelectionKey");
        // Scope 0, no order optimization, sketch ignored, and only labels are moved.
        preroutedLayouter.setScope((byte) 0);
        preroutedLayouter.setOptimizeOrder(false);
        preroutedLayouter.setUseSketch(false);
        preroutedLayouter.setLabelsOnly(true);
        graph.addDataProvider(preroutedLayouter.getSelectionKey(), new SelectionFilter(preRouted));
                
        preroutedLayouter.doLayout(graph);
        
        graph.removeDataProvider(preroutedLayouter.getSelectionKey());
    }
    
    
    private DataProvider createNodeData(Object key) {
        return createNodeData(key, null);
    }
    /**
     * Saves the current provider for key, which may be null, before replacing it with
     * interruptions or removing the key. Calling this twice for one key overwrites the saved
     * provider with whatever is installed at that moment.
     */
    private DataProvider createNodeData(Object key, EdgeDoubleMap interruptions) {
        DataProvider dp = graph.getDataProvider(key);
        nodeDataMap.put(key, dp);
        if (interruptions != null) {
            graph.addDataProvider(key, interruptions);
        } else {
            graph.removeDataProvider(key);
        }
        
        return dp;
    }
    /**
     * Reinstalls the saved provider, or leaves the key unbound if nothing was saved.
     */
    private void restoreNodeData(Object key) {
        DataProvider dp = (DataProvider) nodeDataMap.get(key);
        if (dp != null) {
            graph.addDataProvider(key, dp);
        } else {
            graph.removeDataProvider(key);
        }
    }
    
    
    /**
     * Restores every saved provider. Afterwards graph and the maps are null, so the instance
     * cannot be used again.
     */
    public void dispose() {
        for (Iterator it = nodeDataMap.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            restoreNodeData(key);
        }
        nodeDataMap = null;
        graph = null;
        edgeInfos = null;
    }

    
    /**
     * Every candidate sets the port side. Only a fixed candidate moves the end point, to its own
     * coordinates taken relative to the node centre.
     */
    private void applyEdgeLabel(EdgeInfo ei, EdgeDoubleMap map, boolean primary) {
        EdgePortCandidate l = primary ? ei.getSourceCandidate() : ei.getTargetCandidate();
        if (l != null) {
          Edge e = ei.getEdge();
          map.set(e, l.toPortSide());
          if (l.isFixed()) {
              Size v = new Size(l.getX(), l.getY());
              if (primary) {
                  graph.getEdgeLayout(e).setSourcePoint(v);
              } else {
                  graph.getEdgeLayout(e).setTargetPoint(v);
              }
          }
        }
    }
    
    EdgeInfo getEdgeInfo(Edge e) {
        EdgeInfo edgeInfo = (EdgeInfo) edgeInfos.get(e);
        if (edgeInfo == null) {
            edgeInfo = createEdgeInfo(e);
            edgeInfos.set(e, edgeInfo);
        }
        return edgeInfo;
    }
    
    /**
     * Either candidate may be null when there is no fixed side and no candidate collection.
     */
    EdgeInfo createEdgeInfo(Edge e) {
        EdgePortCandidate primary = null, secondary = null;
        
        if (preferSide) {
            primary = createLabelCandidate(graph, e, true);
            secondary = createLabelCandidate(graph, e, false);
        } else {
            primary = chooseLabel(e, true);
            secondary = chooseLabel(e, false);
        }        
        
        EdgeInfo edgeInfo = new EdgeInfo(e, primary, secondary);
        setEdgeBounds(graph, edgeInfo, e);
        return edgeInfo;
    }
    
    /**
     * Edges whose path has length 0 get no first or last segment.
     */
    private static void setEdgeBounds(LayoutGraph graph, EdgeInfo edgeInfo, Edge e) {
        EdgePath bends = LayoutTools.getPath(graph, e);
        if (bends.length() > 0) {
            edgeInfo.setFirstSegment(bends.getSegment(0).toLineSegment());
            edgeInfo.setLastSegment(bends.getSegment(bends.segmentCount() - 1).toLineSegment());
        }
    }

    /**
     * Needs at least two points. It uses the first two points for the source end and the last two
     * for the target end. Equal x gives 1 or 2 and equal y gives 4 or 8; anything else gives 255.
     * For example, (0,0) to (0,50) gives 2, and (0,0) to (50,0) gives 4.
     */
    private static int computeSide(LayoutGraph graph, Edge e, boolean primary) {
        NodeList bends = graph.getPoints(e);
        Size prev, current;
        if (primary) {
            prev = (Size) bends.popFirst();
            current = (Size) bends.popFirst();
        } else {
            prev = (Size) bends.popLast();
            current = (Size) bends.popLast();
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
    
    private static EdgePortCandidate createLabelCandidate(LayoutGraph graph, Edge e, boolean primary) {
        int side = computeSide(graph, e, primary);
        Size point = primary ? graph.getEdgeLayout(e).getSourcePoint() : graph.getEdgeLayout(e).getTargetPoint();
            
        return EdgePortCandidate.create(point.getX(), point.getY(), side);
    }
    
    /**
     * A fixed port side wins over candidates. A strong one is pinned to the current end point,
     * relative to the node centre, while keeping its side.
     */
    EdgePortCandidate chooseLabel(Edge e, boolean primary) {
        PortConstraint fixed = getFixedLabel(e, primary);
        if (fixed != null) {
            EdgePortCandidate fixedLabel = EdgePortCandidate.fromPortSide(fixed);
            if (fixed.isStrong()) {
                Size point = primary ? graph.getEdgeLayout(e).getSourcePoint() : graph.getEdgeLayout(e).getTargetPoint();
                    
                fixedLabel = EdgePortCandidate.create(point.getX(), point.getY(), fixedLabel.getSide());
            }
            return fixedLabel;
        }
        
        DataProvider cand = primary ? primaryCandidates : secondaryCandidates;
        Collection candColl = cand == null ? null : (Collection) cand.get(e); 
        
        return chooseBestLabel(candColl, e, primary);
    }
    
    /**
     * A single candidate is returned without checking its side. Otherwise candidates whose side
     * equals computeSide are preferred, falling back to all of them. The lowest cost wins, and on
     * a tie the first one seen is kept.
     */
    private EdgePortCandidate chooseBestLabel(Collection candidates, Edge e, boolean primary) {
        EdgePortCandidate best = null;
        if (candidates == null || candidates.isEmpty()) {
            return best;
        }
        if (candidates.size() == 1) {
            return (EdgePortCandidate) candidates.iterator().next();
        }
        
        int side = computeSide(graph, e, primary);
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
    
    private PortConstraint getFixedLabel(Edge e, boolean primary) {
        DataProvider fixed = primary ? primaryFixed : secondaryFixed;
        return fixed == null ? null : (PortConstraint) fixed.get(e);
    }
    
    
    /**
     * True when y matches within 0.1 and x differs by more. A difference of exactly 0.1 counts as
     * neither.
     */
    private static boolean isVerticallyAligned(Size a, Size b) {
        return Math.abs(a.x -b.x) > ALIGN_TOLERANCE && Math.abs(a.y - b.y) < ALIGN_TOLERANCE; 
    }
    
    /**
     * True when x matches within 0.1 and y differs by more. For example, (0,0) to (0.05,30) is
     * aligned.
     */
    private static boolean isHorizontallyAligned(Size a, Size b) {
        return Math.abs(a.y - b.y) > ALIGN_TOLERANCE && Math.abs(a.x - b.x) < ALIGN_TOLERANCE; 
    }
    
    /**
     * Zero-length and diagonal segments are not aligned.
     */
    static boolean isAligned(Size a, Size b) {
        return isVerticallyAligned(a, b) || isHorizontallyAligned(a, b);
    }
    
    static boolean isEdgeAligned(LineSegment edgePath) { 
        return isAligned(edgePath.getStart(), edgePath.getEnd());
    }
        
}
