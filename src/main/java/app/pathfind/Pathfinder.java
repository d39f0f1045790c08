package app.pathfind;

import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIndexMap;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.route.Candidate;
import app.layout.LayoutGraph;
import app.util.ProgressGuard;

public class Pathfinder extends RouteBase {
	private static final double MIN_COST = -100.0;

	/**
	 * Greedy selection: repeatedly takes the cheapest queued node whose step has no node yet, so
	 * each step contributes at most one node to the result.
	 */
	private static NodeList expand(Step[] steps, Graph dg, LayoutGraph lb, NodeMap nm, EdgeMap re, NodeMap ch, double ce) {
		boolean b = Settings.verbose;
		NodeList result = new NodeList();
		boolean[] taken = new boolean[steps.length];
		NodeQueue pq = new PriorityNodeQueue((DataHandler) dg, (NodeIndexMap) ch);
		pq.addAll(new Layer(dg.nodes()));
		boolean[] settled = new boolean[dg.nodeCount()];
		ProgressGuard pt = ProgressGuard.forGraph(lb);
		while (true) {
			// An empty queue skips straight to returning the empty result.
			boolean skip = pq.isEmpty();
			outer: while (true) {
				if (!skip) {
					Node bs = pq.poll();
					pt.check();
					// taken is indexed by step number from nm, so a second node of an already
					// served step is popped and dropped.
					if (!taken[nm.getInt(bs)]) {
						result.add(bs);
						taken[nm.getInt(bs)] = true;
						EdgeCursor yj = bs.edges();
						do {
							if (!yj.ok())
								break;
							Edge ws = yj.edge();
							Node bs2 = ws.opposite(bs);
							skip = settled[bs2.index()];
							if (b)
								continue outer;
							if (!skip && !taken[nm.getInt(bs2)]) {
								// Neighbour cost drops by edge weight times ce; with cost 2.0,
								// weight 3.0 and ce 40.0 the new value is -118.0, below MIN_COST.
								double cv = ch.getDouble(bs2) - re.getDouble(ws) * ce;
								// neighbours that become too cheap leave the queue
								if (cv < MIN_COST) {
									// Such a neighbour is removed and marked settled, so it can
									// never be popped and chosen later.
									pq.remove(bs2);
									settled[bs2.index()] = true;
									if (b)
										pq.decreaseKey(bs2, cv);
								} else
									pq.decreaseKey(bs2, cv);
							}
							yj.next();
						} while (!b);
					}
					// The popped node is settled even when its step was already taken, so later
					// edges skip it.
					settled[bs.index()] = true;
					if (!b)
						break;
				}
				return result;
			}
		}
	}

	NodeList findPath(Step[] s) {

		return Pathfinder.findPaths(s, this);
	}

	/**
	 * Mode 5 uses the sort-and-block pruning; every other mode runs the queue expansion over
	 * per-node candidate costs.
	 */
	static NodeList findPaths(Step[] steps, RouteBase r) {
		boolean bb = Settings.verbose;
		if (r.mode() != 5) {
			NodeMap cc = r.graph.createNodeMap();
			NodeCursor iz = r.graph.nodes();
			while (iz.ok()) {
				Candidate bs = (Candidate) r.nodeCandidates.get(iz.node());
				// Each node gets the cost of its candidate before expansion; the map is disposed
				// once the result is built.
				cc.setDouble(iz.node(), r.costOf(bs));
				iz.next();
				if (bb)
					break;
			}

			NodeList d = expand(steps, r.graph, r.layout, r.stepIndex, r.edgeWeights, cc, r.costFactor());

			r.graph.disposeNodeMap(cc);
			return d;
		}
		return prune(r.graph, r.layout, r.stepIndex, steps, r.getCosts());
	}

	/**
	 * Visits nodes in StepComparator order and keeps a node only if no kept node is adjacent and
	 * its step is still free.
	 */
	private static NodeList prune(Graph dg, LayoutGraph lb, NodeMap nm, Step[] steps, NodeMap ch) {
		boolean b = Settings.verbose;

		ProgressGuard pt = ProgressGuard.forGraph(lb);
		NodeList dests = new NodeList(dg.nodes());
		dests.sort(new StepComparator(steps, nm, ch));

		NodeList result = new NodeList();
		boolean[] taken = new boolean[steps.length];
		boolean[] blocked = new boolean[dg.nodeCount()];
		NodeCursor ii = dests.cursor();
		while (ii.ok()) {
			Node bs = ii.node();
			pt.check();
			advance: {
				if (!blocked[bs.index()] && !taken[nm.getInt(bs)]) {
					result.add(bs);
					taken[nm.getInt(bs)] = true;
					// neighbours of a chosen node can no longer be chosen
					NodeCursor ii3 = bs.neighbors();
					do {
						if (!ii3.ok())
							break;
						blocked[ii3.node().index()] = true;
						ii3.next();
						if (b)
							break advance;
					} while (!b);
				}
				// The cursor advances here for both kept and skipped nodes.
				ii.next();
			}
			if (b)
				break;
		}
		return result;
	}

	protected NodeMap getCosts() {
		return super.getCosts();
	}
}
