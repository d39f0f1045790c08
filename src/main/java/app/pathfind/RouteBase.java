package app.pathfind;

import app.geom.Rect;
import app.geom.IntersectionHandler;
import app.geom.Placement;
import app.geom.Point;
import app.geom.Relaxer;
import app.label.PlacedCandidate;
import app.label.Subject;
import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupHierarchy;
import app.reflect.Graph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.route.Candidate;
import app.route.NodeLabel;
import app.util.Maps;
import app.util.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Places the labels of a layout graph. Each node label and edge label is a step whose label model
 * offers candidate positions. The sweep callbacks mark the candidates that overlap nodes
 * ({@link PathListener}) or edges ({@link EdgeConflictFilter}) and join the candidates of
 * different labels that overlap ({@link PairRelaxer}) in a conflict graph with one node per
 * candidate. {@link #findPath(Step[])} picks at most one node per step, and each label takes the
 * parameter of its picked candidate; a label that gets none stays as it is.
 */
public abstract class RouteBase {
    /**
     * Key of a data provider of the layout graph that tells, by getBool of a label, which labels
     * are fixed: their only candidate is where they lie, and it comes first.
     */
    public static final Object FIXED_KEY = "app.pathfind.RouteBase.FIXED_KEY";

    /**
     * The cost of a candidate that overlaps a node or an edge; a conflict with a picked candidate
     * costs as much.
     */
    private static final double OVERLAP_COST = 100;

    /**
     * How close two shapes may lie to be handed to the callbacks, as close as they look.
     */
    private static final double EPS = 0.001;

    /**
     * The conflict graph: one node per candidate, an edge between overlapping candidates.
     */
    Graph graph;

    /**
     * The graph being labeled, set anew by each doLayout.
     */
    LayoutGraph layout;

    /**
     * The step of each node of the conflict graph.
     */
    NodeMap stepIndex;

    /**
     * The candidate of each conflict node, the reverse of candidateNodes.
     */
    NodeMap nodeCandidates;

    /**
     * The node of each candidate.
     */
    HashMap candidateNodes;

    /**
     * Weight of each conflict edge; linkNodes sets it to 1.
     */
    EdgeMap edgeWeights;

    /**
     * Cost of each conflict node; costOf turns it into the value the search maximizes.
     */
    private NodeMap costs;

    /**
     * The candidates that overlap a node or an edge.
     */
    private Mapper marks;

    private int mode;

    /**
     * Mode 5 picks the candidates in the order of their costs and never one that overlaps a picked
     * one; other modes pick the candidate of the highest value first, a candidate losing value for
     * each picked one it overlaps.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    int mode() {
        return mode;
    }

    /**
     * The value lost by a candidate for each unit of weight of its conflicts with picked ones.
     */
    double costFactor() {
        return OVERLAP_COST;
    }

    /**
     * The value of a candidate: the lower its cost, the higher.
     */
    double costOf(Candidate c) {
        // A cost of 100 gives the value -100, and a fixed candidate's cost of -1 gives 1.
        return -costs.getDouble(candidateNodes.get(c));
    }

    protected NodeMap getCosts() {
        return costs;
    }

    /**
     * Picks at most one node of the conflict graph for each step.
     */
    abstract NodeList findPath(Step[] steps);

    /**
     * Places the labels of the graph.
     */
    public void doLayout(LayoutGraph layoutGraph) {
        // Every run builds a fresh conflict graph and maps, so nothing is carried over from an
        // earlier layout.
        layout = layoutGraph;
        graph = new Graph();
        stepIndex = graph.createNodeMap();
        nodeCandidates = graph.createNodeMap();
        costs = graph.createNodeMap();
        edgeWeights = graph.createEdgeMap();
        candidateNodes = new HashMap();
        marks = Maps.fromMap(new HashMap());
        DataProvider fixed = layoutGraph.getDataProvider(FIXED_KEY);
        SearchState state = new SearchState(this);
        List candidates = new ArrayList();
        List anchors = new ArrayList();
        List nodes = new ArrayList();
        List segments = new ArrayList();
        // Step numbers run through all node labels first, then all edge labels, in one sequence.
        int n = 0;
        for (NodeCursor nc = layoutGraph.nodes(); nc.ok(); nc.next()) {
            Object[] labels = layoutGraph.getNodeLabels(nc.node());
            for (int i = 0; i < labels.length; i++) {
                addStep(state, new NodeStep(n++, (NodeLabel) labels[i]), labels[i], nc.node(), fixed,
                        candidates, anchors);
            }
            // The node boxes feed the node overlap sweep below.
            nodes.add(new NodeEntry(nc.node(), layoutGraph.rectOf(nc.node())));
        }
        for (EdgeCursor ec = layoutGraph.edges(); ec.ok(); ec.next()) {
            EdgeLabel[] labels = layoutGraph.getEdgeLabels(ec.edge());
            for (int i = 0; i < labels.length; i++) {
                addStep(state, new EdgeRouteStep(n++, (Subject) labels[i]), labels[i], ec.edge(),
                        fixed, candidates, anchors);
            }
            Point from = null;
            for (Iterator it = layoutGraph.getPoints(ec.edge()).iterator(); it.hasNext();) {
                Point to = (Point) it.next();
                // Repeated bend points are skipped, so no segment of length 0 enters the sweep.
                if (from != null && Point.distance(from, to) > 0) {
                    segments.add(new Target(ec.edge(), from, to));
                }
                from = to;
            }
        }
        // Runs once all steps are added, before getSteps is read.
        state.assignIndices();
        GroupHierarchy groups = GroupHierarchy.isGrouped(layoutGraph) ? new GroupHierarchy(layoutGraph) : null;
        // Both overlap sweeps run before the cost loop below, which reads the marks they leave.
        sweep(candidates, nodes, new PathListener(layoutGraph, groups, marks));
        sweep(candidates, segments, new EdgeConflictFilter(layoutGraph, false, marks));
        // With no second list, the anchors are paired among themselves.
        sweep(anchors, null, new PairRelaxer(this));
        Step[] steps = state.getSteps();
        // the candidate of a fixed label costs less than any other, so it is picked first
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Candidate c = (Candidate) nodeCandidates.get(nc.node());
            // A fixed label's candidate gets -1 outright, replacing any cost it gathered in the
            // sweeps.
            if (steps[stepIndex.getInt(nc.node())].isForced()) {
                costs.setDouble(nc.node(), -1);
            } else if (marks.getBool(c)) {
                addCost(c, OVERLAP_COST);
            }
        }
        // Labels whose step got no node keep their current parameter.
        for (Iterator it = findPath(steps).iterator(); it.hasNext();) {
            Candidate c = (Candidate) nodeCandidates.get(it.next());
            if (c.getOwner() instanceof NodeLabel) {
                ((NodeLabel) c.getOwner()).setParameter(c.getParameter());
            } else {
                ((Subject) c.getOwner()).setKey(c.getParameter());
            }
        }
        // Made only for grouped graphs, so there is something to dispose only then.
        if (groups != null) {
            groups.dispose();
        }
    }

    /**
     * Adds the step of a label of the element, and a node of the conflict graph for each of its
     * candidates.
     */
    private void addStep(SearchState state, Step step, Object label, Object element, DataProvider fixed,
            List candidates, List anchors) {
        // Without the provider no label is fixed.
        step.setForced(fixed != null && fixed.getBool(label));
        // The step gets a fresh result list before expand; the loop below reads its results.
        step.setResults(new ItemList());
        step.expand(layout);
        state.addStep(step);
        for (Iterator it = step.getResults().iterator(); it.hasNext();) {
            PlacedCandidate c = (PlacedCandidate) it.next();
            // One conflict node per candidate, mapped both ways.
            Node v = graph.createNode();
            nodeCandidates.set(v, c);
            candidateNodes.put(c, v);
            candidates.add(c);
            anchors.add(new Anchor(2, c, element, null, null, null));
        }
    }

    /**
     * Hands the callback each pair of an object of a and one of b, or of two objects of a when b is
     * null, whose shapes intersect. The objects of a are candidates or their anchors.
     */
    private static void sweep(List a, List b, Object callback) {
        // Every pair is tested, so the work grows with the product of the two list sizes.
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Placement shape = x instanceof Anchor ? ((Anchor) x).getCandidate().getLocation() : ((Candidate) x).getShape();
            // Without b, only later objects are taken, so each pair is handed over once and never
            // an object with itself.
            for (Iterator it = (b == null ? a.subList(i + 1, a.size()) : b).iterator(); it.hasNext();) {
                Object y = it.next();
                // Shapes within EPS of each other count as intersecting.
                if (!Placement.near(shape, y instanceof Anchor ? ((Anchor) y).getCandidate().getLocation() : y, EPS)) {
                    continue;
                }
                // A callback that is not a Relaxer must be an IntersectionHandler, or the cast
                // throws.
                if (callback instanceof Relaxer) {
                    ((Relaxer) callback).relax(x, y);
                } else {
                    ((IntersectionHandler) callback).onIntersection(x, y);
                }
            }
        }
    }

    private void addCost(Candidate c, double cost) {
        Object v = candidateNodes.get(c);
        // Costs add up, so a candidate with several conflicts pays for each.
        costs.setDouble(v, costs.getDouble(v) + cost);
    }

    /**
     * The two candidates overlap: the edge between their nodes gets weight 1.
     */
    void linkNodes(PlacedCandidate c1, PlacedCandidate c2, Edge e) {
        // The weight is 1 whichever candidates the edge joins.
        edgeWeights.setDouble(e, 1);
    }

    /**
     * Each of two overlapping candidates of labels of different elements costs the weight of
     * their conflict more, so that candidates with room around them come first.
     */
    static void tryLink(RouteBase routeBase, PlacedCandidate c1, PlacedCandidate c2, double weight) {
        // With weight 0.5, both candidates' costs rise by 0.5.
        routeBase.addCost(c1, weight);
        routeBase.addCost(c2, weight);
    }

    // PairRelaxer's branches for node and edge anchors. This search makes anchors of candidates
    // only (kind 2), so they stay unused: PathListener and EdgeConflictFilter mark those overlaps.

    void bendTo(PlacedCandidate c, Node v, Rect box) {
        marks.setBool(c, true);
    }

    void attachTo(PlacedCandidate c, Node v, Rect box) {
        marks.setBool(c, true);
    }

    void attachEdge(PlacedCandidate c, Edge e, Rect area) {
        marks.setBool(c, true);
    }

    /**
     * Whether a candidate is also checked against its anchor's partner; no anchor has one.
     */
    static boolean isEnabled(RouteBase routeBase) {
        return false;
    }

    static void tryAttach(RouteBase routeBase, PlacedCandidate c, Object partner, Node v, Rect box) {
        routeBase.bendTo(c, v, box);
    }

    static void tryAttachArea(RouteBase routeBase, PlacedCandidate c, Object partner, Rect area) {
        routeBase.marks.setBool(c, true);
    }
}
