/*
 * Intersection callback that flags label candidates overlapping a node in the shared conflict map.
 * Either argument may be a candidate or a node entry; a conflict needs one of each, and the source
 * wins when both are the same kind. Overlaps are tested against the node's box shrunk by 0.001 per
 * side. Overlaps with a group node that fully encloses the candidate and is an ancestor of its
 * owner are forgiven.
 */
package app.pathfind;

import app.geom.Rect;
import app.geom.IntersectionHandler;
import app.geom.Intersections;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.ValueMap;
import app.route.Candidate;
import app.route.EdgeCandidate;
import app.layout.EdgeLabel;
import app.layout.NodeLayout;
import app.route.NodeCandidate;
import app.route.NodeLabel;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupHierarchy;
import app.util.ProgressGuard;

class PathListener implements IntersectionHandler {
	private static final int UPDATE_INTERVAL = 20;

	private final ValueMap marks;

	private final ProgressGuard guard;

	private int updatesLeft = UPDATE_INTERVAL;

	/**
	 * May be null, and then no group exemption applies, so every overlap is marked.
	 */
	GroupHierarchy groups;

	LayoutGraph graph;

	public PathListener(LayoutGraph layoutGraph, GroupHierarchy hierarchy, ValueMap conflicts) {
		groups = hierarchy;
		graph = layoutGraph;
		marks = conflicts;
		guard = ProgressGuard.forGraph(layoutGraph);
	}

	public void onIntersection(Object target, Object source) {
		boolean verbose = Settings.verbose;
		// Post-decrement makes the guard run on the 21st call and on every 21st call after it,
		// since the counter counts from 20 down to 0 before the reset.
		if (updatesLeft-- == 0) {
			guard.check();
			updatesLeft = UPDATE_INTERVAL;
		}
		Candidate candidate = null;
		Node node = null;

		if (target instanceof Candidate)
			candidate = (Candidate) target;
		else if (target instanceof NodeEntry)
			node = ((NodeEntry) target).node;

		sourceCheck: {
			if (source instanceof Candidate) {
				candidate = (Candidate) source;
				if (!verbose)
					break sourceCheck;
			}
			if (source instanceof NodeEntry) {
				node = ((NodeEntry) source).node;
			}
		}

		if (candidate != null && node != null) {
			// For a node at x 10 with width 50, the test box starts at 10.001 and is 49.998 wide,
			// so a candidate that only touches the border is no conflict; very small nodes clamp
			// to width 0.
			Rect area = new Rect(graph.getX(node) + 1.0E-3, graph.getY(node) + 1.0E-3,
					Math.max(0.0, graph.getWidth(node) - 2.0E-3), Math.max(0.0, graph.getHeight(node) - 2.0E-3));

			if (!Intersections.intersects(candidate.getShape(), area, 0.0)) {
				return;
			}
			if (candidate instanceof NodeCandidate) {
				NodeCandidate nodeCandidate = (NodeCandidate) candidate;
				if (nodeCandidate.isInternal())
					return;
				if (groups == null || !groups.isGroupNode(node)) {
					marks.setBool(candidate, true);
					return;
				}
				NodeLayout bounds = graph.getLayout(node);
				Rect box = nodeCandidate.getBounds();
				// The walk starts at the label's own node, not its parent, so a candidate inside
				// its own group node is exempt; reaching the top of the hierarchy without a match
				// marks it.
				Node current = graph.getNode((NodeLabel) nodeCandidate.getOwner());
				// a candidate lying inside one of its own enclosing group nodes is no conflict
				do {
					if (current == null) {
						marks.setBool(candidate, true);
						return;
					}
					if (current == node
							&& bounds.getX() <= box.getX()
							&& bounds.getY() <= box.getY()
							&& bounds.getX() + bounds.getWidth() >= box.getX() + box.getWidth()
							&& bounds.getY() + bounds.getHeight() >= box.getY() + box.getHeight())
						return;
					current = groups.getParent(current);
				} while (!verbose);
			}
			if (candidate instanceof EdgeCandidate && groups != null
					&& groups.isGroupNode(node)) {
				// Both walks begin at the endpoints' parents, so an endpoint group node itself
				// never exempts the candidate.
				EdgeCandidate edgeCandidate = (EdgeCandidate) candidate;
				Edge edge = graph.getEdge((EdgeLabel) edgeCandidate.getOwner());
				NodeLayout bounds = graph.getLayout(node);
				Rect box = edgeCandidate.getBounds();
				// check the groups enclosing the source, then those enclosing the target
				Node current = groups.getParent(edge.source());
				while (current != null) {
					if (current == node
							&& bounds.getX() <= box.getX()
							&& bounds.getY() <= box.getY()
							&& bounds.getX() + bounds.getWidth() >= box.getX() + box.getWidth()
							&& bounds.getY() + bounds.getHeight() >= box.getY() + box.getHeight())
						return;
					current = groups.getParent(current);
					if (verbose)
						break;
				}
				current = groups.getParent(edge.target());
				while (current != null) {
					if (current == node
							&& bounds.getX() <= box.getX()
							&& bounds.getY() <= box.getY()
							&& bounds.getX() + bounds.getWidth() >= box.getX() + box.getWidth()
							&& bounds.getY() + bounds.getHeight() >= box.getY() + box.getHeight())
						return;
					current = groups.getParent(current);
					if (verbose)
						break;
				}
			}

			// Reached by edge candidates with no enclosing match and by any other candidate type.
			marks.setBool(candidate, true);
		}
	}
}
