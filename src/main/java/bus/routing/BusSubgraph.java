package bus.routing;

import L.j.C;
import L.j.b;
import L.j.w;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A set of nodes kept both as an ordered list and as a hash set for constant-time membership
 * tests; the two must hold the same nodes.
 */
class BusSubgraph {
	private final L.j.H nodeList;

	private final app.reflect.DataProvider nodeValues;

	private final HashSet nodeSet;

	private final BusRouting engine;

	/**
	 * Starts with the two end nodes of the root edge, source first, then target.
	 */
	private BusSubgraph(BusRouting engine, w rootEdge, app.reflect.DataProvider values) {
		this.engine = engine;
		nodeValues = values;
		nodeList = new L.j.H(rootEdge.L_4());
		nodeList.add(rootEdge.W_6());
		nodeSet = new HashSet(nodeList);
	}

	private BusSubgraph(BusRouting engine, L.j.H nodeList, HashSet nodeSet, app.reflect.DataProvider nodeValues) {
		this.engine = engine;
		this.nodeValues = nodeValues;
		this.nodeList = nodeList;
		this.nodeSet = nodeSet;
	}

	// Package-visible entry points to the private constructors; the last argument is ignored.
	BusSubgraph(BusRouting engine, w rootEdge, app.reflect.DataProvider values, RoutedEdgeFilter ignored) {
		this(engine, rootEdge, values);
	}

	BusSubgraph(BusRouting engine, L.j.H nodeList, HashSet nodeSet, app.reflect.DataProvider nodeValues, RoutedEdgeFilter ignored) {
		this(engine, nodeList, nodeSet, nodeValues);
	}

	private boolean containsNode(b node) {
		return nodeSet.contains(node);
	}

	/**
	 * Returns one value per node, in list order; a node without a stored value contributes null.
	 */
	private ArrayList collectValues() {
		boolean noAggressiveInlining = BusRouting.flag;
		ArrayList valueList = new ArrayList();
		C nodeCursor = nodeList.W_12();
		while (nodeCursor.W_7()) {
			if (noAggressiveInlining) {
				return valueList;
			}
			valueList.add(nodeValues.get(nodeCursor.W_9()));
			nodeCursor.j();
			if (noAggressiveInlining) {
				break;
			}
		}
		return valueList;
	}

	private L.j.H getNodeList() {
		return nodeList;
	}

	/**
	 * Collects each edge whose target lies in the subgraph, scanning edges from every member node;
	 * internal edges are counted once since only one end is checked.
	 */
	private L.j.S getInternalEdges() {
		boolean noAggressiveInlining = BusRouting.flag;
		L.j.S internalEdges = new L.j.S();
		C nodeCursor = nodeList.W_12();
		while (nodeCursor.W_7()) {
			L.j.y edgeCursor = nodeCursor.W_9().W_7();
			while (edgeCursor.W_7()) {
				w edge = edgeCursor.W_8();
				boolean isInternal = nodeSet.contains(edge.W_6());
				if (noAggressiveInlining) {
					break;
				}
				if (isInternal) {
					internalEdges.add(edge);
				}
				edgeCursor.j();
			}
			nodeCursor.j();
			if (noAggressiveInlining) {
				return internalEdges;
			}
		}
		return internalEdges;
	}

	/**
	 * Sums the node weights, then subtracts twice the weight of each internal edge, because each
	 * such edge was counted in the weights of both its ends. Example: weights 3 and 4 joined by an
	 * edge of weight 2 give 3 + 4 - 4 = 3.
	 */
	private int computeCrossings(app.reflect.NodeIndexMap edgeWeights, app.reflect.EdgeDoubleMap portsPerEdge) {
		boolean noAggressiveInlining = BusRouting.flag;
		int currentCrossings = 0;
		C nodeCursor = nodeList.W_12();
		while (nodeCursor.W_7()) {
			currentCrossings += edgeWeights.getInt(nodeCursor.W_9());
			nodeCursor.j();
			if (noAggressiveInlining) {
				break;
			}
		}
		L.j.y edgeCursor = getInternalEdges().W_12();
		while (edgeCursor.W_7()) {
			currentCrossings -= 2 * portsPerEdge.getInt(edgeCursor.W_8());
			if (noAggressiveInlining) {
				break;
			}
			edgeCursor.j();
			if (noAggressiveInlining) {
				break;
			}
		}
		return currentCrossings;
	}

	static L.j.H nodesOf(BusSubgraph pre) {
		return pre.getNodeList();
	}

	static int computeCrossingsOf(BusSubgraph pre, app.reflect.NodeIndexMap edgeWeights, app.reflect.EdgeDoubleMap portsPerEdge) {
		return pre.computeCrossings(edgeWeights, portsPerEdge);
	}

	static boolean containsNodeOf(BusSubgraph pre, b node) {
		return pre.containsNode(node);
	}

	static ArrayList collectValuesOf(BusSubgraph pre) {
		return pre.collectValues();
	}
}
