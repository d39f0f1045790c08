package app.pathfind;

import app.reflect.Graph;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.reflect.NodeList;
import app.route.Candidate;
import app.layout.LayoutGraph;
import app.util.ProgressGuard;

public class Pathfinder extends RouteBase {
	private static final double MIN_COST = -100.0;

	/**
	 * Greedy selection: repeatedly takes the cheapest queued node whose step has no node yet, so
	 * each step contributes at most one node to the result.
	 */
	private static NodeList selectGreedily(Step[] steps, Graph graph, LayoutGraph layout, NodeMap stepIndex, EdgeMap edgeWeights, NodeMap values, double costFactor) {
		boolean verbose = Settings.verbose;
		NodeList result = new NodeList();
		boolean[] taken = new boolean[steps.length];
		NodeQueue queue = new PriorityNodeQueue(graph, values);
		queue.addAll(new Layer(graph.nodes()));
		boolean[] settled = new boolean[graph.nodeCount()];
		ProgressGuard guard = ProgressGuard.forGraph(layout);
		while (true) {
			// An empty queue skips straight to returning the empty result.
			boolean skip = queue.isEmpty();
			outer: while (true) {
				if (!skip) {
					Node node = queue.poll();
					guard.check();
					// taken is indexed by step number from stepIndex, so a second node of an already
					// served step is popped and dropped.
					if (!taken[stepIndex.getInt(node)]) {
						result.add(node);
						taken[stepIndex.getInt(node)] = true;
						EdgeCursor edges = node.edges();
						do {
							if (!edges.ok())
								break;
							Edge edge = edges.edge();
							Node neighbour = edge.opposite(node);
							skip = settled[neighbour.index()];
							if (verbose)
								continue outer;
							if (!skip && !taken[stepIndex.getInt(neighbour)]) {
								// Neighbour cost drops by edge weight times costFactor; with cost 2.0,
								// weight 3.0 and costFactor 40.0 the new value is -118.0, below MIN_COST.
								double value = values.getDouble(neighbour) - edgeWeights.getDouble(edge) * costFactor;
								// neighbours that become too cheap leave the queue
								if (value < MIN_COST) {
									// Such a neighbour is removed and marked settled, so it can
									// never be popped and chosen later.
									queue.remove(neighbour);
									settled[neighbour.index()] = true;
									if (verbose)
										queue.decreaseKey(neighbour, value);
								} else
									queue.decreaseKey(neighbour, value);
							}
							edges.next();
						} while (!verbose);
					}
					// The popped node is settled even when its step was already taken, so later
					// edges skip it.
					settled[node.index()] = true;
					if (!verbose)
						break;
				}
				return result;
			}
		}
	}

	NodeList findPath(Step[] steps) {

		return Pathfinder.findPaths(steps, this);
	}

	/**
	 * Mode 5 uses the sort-and-block pruning; every other mode runs the greedy queue selection over
	 * per-node candidate costs.
	 */
	static NodeList findPaths(Step[] steps, RouteBase routeBase) {
		boolean verbose = Settings.verbose;
		if (routeBase.mode() != 5) {
			NodeMap values = routeBase.graph.createNodeMap();
			NodeCursor nc = routeBase.graph.nodes();
			while (nc.ok()) {
				Candidate candidate = (Candidate) routeBase.nodeCandidates.get(nc.node());
				// Each node gets the cost of its candidate before the selection; the map is disposed
				// once the result is built.
				values.setDouble(nc.node(), routeBase.costOf(candidate));
				nc.next();
				if (verbose)
					break;
			}

			NodeList result = selectGreedily(steps, routeBase.graph, routeBase.layout, routeBase.stepIndex, routeBase.edgeWeights, values, routeBase.costFactor());

			routeBase.graph.disposeNodeMap(values);
			return result;
		}
		return prune(routeBase.graph, routeBase.layout, routeBase.stepIndex, steps, routeBase.getCosts());
	}

	/**
	 * Visits nodes in StepComparator order and keeps a node only if no kept node is adjacent and
	 * its step is still free.
	 */
	private static NodeList prune(Graph graph, LayoutGraph layout, NodeMap stepIndex, Step[] steps, NodeMap costs) {
		boolean verbose = Settings.verbose;

		ProgressGuard guard = ProgressGuard.forGraph(layout);
		NodeList nodes = new NodeList(graph.nodes());
		nodes.sort(new StepComparator(steps, stepIndex, costs));

		NodeList result = new NodeList();
		boolean[] taken = new boolean[steps.length];
		boolean[] blocked = new boolean[graph.nodeCount()];
		NodeCursor nc = nodes.cursor();
		while (nc.ok()) {
			Node node = nc.node();
			guard.check();
			advance: {
				if (!blocked[node.index()] && !taken[stepIndex.getInt(node)]) {
					result.add(node);
					taken[stepIndex.getInt(node)] = true;
					// neighbours of a chosen node can no longer be chosen
					NodeCursor neighbours = node.neighbors();
					do {
						if (!neighbours.ok())
							break;
						blocked[neighbours.node().index()] = true;
						neighbours.next();
						if (verbose)
							break advance;
					} while (!verbose);
				}
				// The cursor advances here for both kept and skipped nodes.
				nc.next();
			}
			if (verbose)
				break;
		}
		return result;
	}

	protected NodeMap getCosts() {
		return super.getCosts();
	}
}
