package bus.routing;

import L.J.LB;
import app.util.Maps;
import L.j.C;
import L.j.b;
import L.j.w;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Builds a compatibility graph with one node per input layout and weighted edges, then greedily
 * grows and contracts subgraphs of up to nodeCount nodes.
 */
class BusLayoutBuilder {
	private final L.W.W.IntKeyHeap edgeCosts;

	private final L.j.d graph;

	private final boolean bundled;

	private final int nodeCount;

	private app.reflect.NodeIndexMap nodeLabels;

	private app.reflect.NodeIndexMap nodeWeights;

	private app.reflect.NodeIndexMap nodeSizes;

	private L.W.W.IntKeyHeap pendingNodes;

	private b currentNode;

	private app.reflect.EdgeDoubleMap edgeWeights;

	private final BusRouting engine;

	BusLayoutBuilder(BusRouting engine, L.j.L_2 nodes, boolean cut, int nodeCount) {
		boolean noAggressiveInlining = BusRouting.flag;
		this.engine = engine;
		app.reflect.EdgeDoubleMap costMap = Maps.createEdgeMap();
		// Capacity is the square of the node count, the most candidate pairs the pair loop can
		// create.
		edgeCosts = new L.W.W.IntKeyHeap(nodes.size() * nodes.size(), costMap, costMap);
		bundled = cut;
		graph = buildBusGraph(nodes);
		this.nodeCount = nodeCount;
		// In this mode every node is queued by its degree, and the first node taken from the queue
		// becomes the starting node.
		if (BusRouting.usesQueue(engine)) {
			app.reflect.NodeIndexMap pendingMap = Maps.fromMap(new HashMap());
			pendingNodes = new L.W.W.IntKeyHeap(graph.H(), pendingMap, pendingMap);
			C nodeCursor = graph.W_18();
			while (nodeCursor.W_7()) {
				b node = nodeCursor.W_9();
				pendingNodes.add(node, node.W_4());
				nodeCursor.j();
				if (noAggressiveInlining) {
					return;
				}
				if (noAggressiveInlining) {
					break;
				}
			}
			currentNode = (b) pendingNodes.peek();
		}
	}

	public int getNodeCount() {
		return this.nodeCount;
	}

	private L.j.d buildBusGraph(L.j.L_2 nodes) {
		boolean noAggressiveInlining = BusRouting.flag;
		L.j.d input = new L.j.d();
		nodeLabels = Maps.fromMap(new HashMap());
		nodeWeights = Maps.fromMap(new HashMap());
		nodeSizes = Maps.fromMap(new HashMap());
		L.j.j labelCursor = nodes.W_8();
		while (labelCursor.W_7()) {
			LB labelElem = (LB) labelCursor.W_5();
			if (noAggressiveInlining) {
				break;
			}
			b labelNode = input.W_39();
			nodeLabels.set(labelNode, labelElem);
			nodeWeights.setInt(labelNode, BusRouting.weightOf(engine, labelElem));
			if (BusRouting.usesSizes(engine)) {
				nodeSizes.set(labelNode, BusRouting.sizeOf(engine, labelElem));
			}
			labelCursor.j();
			if (noAggressiveInlining) {
				break;
			}
		}
		b[] labelNodes = input.W_16();
		edgeWeights = Maps.createEdgeMap();
		// Each unordered pair is visited once, j running after i, so at most one edge joins two
		// nodes.
		for (int i = 0; i < labelNodes.length - 1; i++) {
			L.j.d labelSrc = (L.j.d) nodeLabels.get(labelNodes[i]);
			Object srcSize = nodeSizes.get(labelNodes[i]);
			HashMap ownEdges = BusRouting.sharedEdgeCounts(engine, labelSrc);
			for (int j = i + 1; j < labelNodes.length; j++) {
				L.j.d labelTar = (L.j.d) nodeLabels.get(labelNodes[j]);
				Object tarSize = nodeSizes.get(labelNodes[j]);
				boolean compatible = BusRouting.mayJoin(engine, srcSize, tarSize);
				if (noAggressiveInlining) {
					break;
				}
				if (compatible) {
					int ownEdge = ownEdges.containsKey(labelTar) ? ((Integer) ownEdges.get(labelTar)).intValue() : 0;
					int freeCrossings = BusRouting.commonNodeShare(engine, labelSrc, labelTar, 100);
					// Pairs with no shared edge and no free crossings get no edge, so they can
					// never end up in the same subgraph.
					if (ownEdge > 0 || freeCrossings > 0) {
						w newEdge = input.W_38(labelNodes[i], labelNodes[j]);
						edgeWeights.setInt(newEdge, ownEdge);
						int stretch = nodeWeights.getInt(newEdge.L_4()) + nodeWeights.getInt(newEdge.W_6());
						// The cost is 200 minus the two benefit terms, each taken on a scale of
						// 100, so pairs with more benefit cost less.
						setEdgeCost(newEdge, 200 - (BusRouting.scaledRatio(ownEdge, stretch, 100) + freeCrossings));
					}
				}
			}
		}
		return input;
	}

	/**
	 * Nodes that are pruned lose their edges; the others only have their queue key refreshed to
	 * their current degree.
	 */
	public void pruneNodes(BusSubgraph sgph) {
		boolean noAggressiveInlining = BusRouting.flag;
		C nodes = BusSubgraph.nodesOf(sgph).W_12();
		while (nodes.W_7()) {
			b node = nodes.W_9();
			LB nodeRealizer = (LB) nodeLabels.get(node);
			if (bundled && BusRouting.isFull(engine, nodeRealizer)) {
				removeNode(node);
				if (noAggressiveInlining) {
					if (pendingNodes.contains(node)) {
						pendingNodes.setKey(node, node.W_4());
					}
				}
			} else {
				if (BusRouting.usesQueue(engine) && pendingNodes.contains(node)) {
					pendingNodes.setKey(node, node.W_4());
				}
			}
			nodes.j();
			if (noAggressiveInlining) {
				break;
			}
		}
	}

	/**
	 * Sets the edge costs.
	 * 
	 * @param edge
	 *            the edge to work on
	 * @param cost
	 *            the cost to be set for the edge
	 */
	public void setEdgeCost(w edge, int cost) {
		// Updates the key of an edge already queued; otherwise inserts it.
		if (edgeCosts.contains(edge)) {
			edgeCosts.setKey(edge, cost);
			if (!BusRouting.flag) {
				return;
			}
		}
		edgeCosts.add(edge, cost);
	}

	/**
	 * Returns null once the graph is empty; without the queue mode the subgraph is just the two
	 * ends of the queue's first edge.
	 */
	public BusSubgraph extractSubgraph() {
		boolean noAggressiveInlining = BusRouting.flag;
		int remainingNodes = graph.S();
		if (remainingNodes == 0) {
			return null;
		}
		if (!BusRouting.usesQueue(engine)) {
			w rootEdge = (w) edgeCosts.peek();
			return new BusSubgraph(engine, rootEdge, nodeLabels, null);
		}
		// Advance to a pending node that still has edges, dropping the others
		int discard;
		// Stops at the first node that still has edges; nodes without edges are removed from the
		// graph and the queue.
		do {
			if (graph.W_13(currentNode)) {
				discard = currentNode.W_4();
				if (!noAggressiveInlining) {
					if (discard != 0) {
						break;
					}
					discard = pendingNodes.contains(currentNode) ? 1 : 0;
				}
			} else {
				discard = pendingNodes.contains(currentNode) ? 1 : 0;
			}
			if (discard != 0) {
				graph.B(currentNode);
				pendingNodes.remove(currentNode);
			}
			currentNode = (b) pendingNodes.peek();
		} while (!noAggressiveInlining);
		L.j.H orderedNodes = new L.j.H();
		HashSet orderedNodeSet = new HashSet();
		orderedNodes.add(currentNode);
		orderedNodeSet.add(currentNode);
		int rootlessCount = 1;
		L.j.H frontier = new L.j.H();
		// Grow the subgraph along the sorted edges of the current node until it holds nodeCount nodes
		while (rootlessCount < nodeCount) {
			L.j.y edgeCursor = sortedEdges(currentNode).W_12();
			while (edgeCursor.W_7() && rootlessCount < nodeCount) {
				w frontierEdge = edgeCursor.W_8();
				b neighbour;
				checkEnds: {
					if (!orderedNodeSet.contains(frontierEdge.L_4())) {
						neighbour = frontierEdge.L_4();
						rootlessCount++;
						orderedNodes.add(neighbour);
						orderedNodeSet.add(neighbour);
						frontier.add(neighbour);
						edgeCosts.remove(frontierEdge);
						graph.O(frontierEdge);
						if (!noAggressiveInlining) {
							break checkEnds;
						}
					}
					if (!orderedNodeSet.contains(frontierEdge.W_6())) {
						neighbour = frontierEdge.W_6();
						rootlessCount++;
						orderedNodes.add(neighbour);
						orderedNodeSet.add(neighbour);
						frontier.add(neighbour);
						edgeCosts.remove(frontierEdge);
						graph.O(frontierEdge);
					}
				}
				edgeCursor.j();
			}
			if (rootlessCount < nodeCount) {
				if (frontier.isEmpty()) {
					break;
				}
				currentNode = frontier.S_3();
				if (noAggressiveInlining) {
					break;
				}
			}
		}
		return new BusSubgraph(engine, orderedNodes, orderedNodeSet, nodeLabels, null);
	}

	private L.j.S sortedEdges(b node) {
		// Edges are ordered by descending cost, as set by CostComparator.
		L.j.S sortedEdges = new L.j.S(node.S_4());
		sortedEdges.sort(new CostComparator(this));
		return sortedEdges;
	}

	/**
	 * Contracts the subgraph into one new node: its weight is the subgraph's crossing count, and
	 * the outside edges are merged onto it.
	 */
	public b createBusNode(BusSubgraph contracting, LB label) {
		boolean noAggressiveInlining = BusRouting.flag;
		b newNode = graph.W_39();
		nodeLabels.set(newNode, label);
		if (BusRouting.usesSizes(engine)) {
			nodeSizes.set(newNode, BusRouting.sizeOf(engine, label));
		}
		int combWeight = BusSubgraph.computeCrossingsOf(contracting, nodeWeights, edgeWeights);
		nodeWeights.setInt(newNode, combWeight);
		Object srcSize = nodeSizes.get(newNode);
		C combEdges = BusSubgraph.nodesOf(contracting).W_12();
		while (combEdges.W_7()) {
			b combNode = combEdges.W_9();
			L.j.S combOrder = new L.j.S(combNode.S_4());
			if (noAggressiveInlining) {
				return newNode;
			}
			L.j.y combCursor = combOrder.W_12();
			while (combCursor.W_7()) {
				w combEdge = combCursor.W_8();
				b adjNode = combEdge.W(combNode);
				Object tarSize = nodeSizes.get(adjNode);
				boolean tarStored = BusSubgraph.containsNodeOf(contracting, adjNode);
				if (noAggressiveInlining) {
					break;
				}
				if (!tarStored) {
					boolean compatible = BusRouting.mayJoin(engine, srcSize, tarSize);
					if (!compatible) {
						combCursor.j();
						if (noAggressiveInlining) {
							break;
						}
						continue;
					}
					L.j.d tarLabel = (L.j.d) nodeLabels.get(adjNode);
					// If an edge to the neighbour already exists, the weights are added onto it;
					// otherwise the old edge is redirected to the new node and repriced.
					w newEdge = newNode.L(adjNode);
					int compWeight = nodeWeights.getInt(adjNode) + combWeight;
					if (newEdge != null) {
						int compEdges = edgeWeights.getInt(combEdge) + edgeWeights.getInt(newEdge);
						edgeWeights.setInt(newEdge, compEdges);
						setEdgeCost(newEdge, 200 - (BusRouting.scaledRatio(compEdges, compWeight, 100) + BusRouting.commonNodeShare(engine, label, tarLabel, 100)));
						if (noAggressiveInlining) {
							setEdgeCost(combEdge, 200 - (BusRouting.scaledRatio(edgeWeights.getInt(combEdge), compWeight, 100) + BusRouting.commonNodeShare(engine, label, tarLabel, 100)));
							graph.L(combEdge, adjNode, newNode);
						}
					} else {
						setEdgeCost(combEdge, 200 - (BusRouting.scaledRatio(edgeWeights.getInt(combEdge), compWeight, 100) + BusRouting.commonNodeShare(engine, label, tarLabel, 100)));
						graph.L(combEdge, adjNode, newNode);
					}
				}
				combCursor.j();
				if (noAggressiveInlining) {
					break;
				}
			}
			// Removing the member also drops its remaining edges' costs and its queue entry.
			removeNode(combNode);
			combEdges.j();
			if (noAggressiveInlining) {
				break;
			}
		}
		currentNode = newNode;
		return newNode;
	}

	/**
	 * Edge costs are dropped before the node so no queued edge points into a removed node.
	 */
	private void removeNode(b node) {
		boolean noAggressiveInlining = BusRouting.flag;
		L.j.y edgeCursor = node.S_4();
		while (edgeCursor.W_7()) {
			w adjEdge = edgeCursor.W_8();
			edgeCosts.remove(adjEdge);
			edgeCursor.j();
			if (noAggressiveInlining) {
				return;
			}
			if (noAggressiveInlining) {
				break;
			}
		}
		if (BusRouting.usesQueue(engine) && pendingNodes.contains(node)) {
			pendingNodes.remove(node);
		}
		graph.B(node);
	}

	static L.W.W.IntKeyHeap edgeCostsOf(BusLayoutBuilder pre) {
		return pre.edgeCosts;
	}
}
