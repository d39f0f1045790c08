/*
 * Builds a weighted graph with one node per candidate layout graph, and an edge wherever two
 * size-compatible candidates share edges or nodes. Each edge is kept in a heap under a cost of 200
 * minus its affinity. extractSubgraph picks a group to merge: either the two ends of the heap's
 * top edge or, in queue mode, up to nodeCount nodes grown outward from a pending node along its
 * edges in cost order. createBusNode then contracts that group into one node, moving outside edges
 * onto it and recomputing their costs. After that, pruneNodes drops or re-keys the group's nodes.
 * All three methods share the heap, the node maps and currentNode.
 */
package bus.routing;

import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Maps;

import java.util.HashMap;
import java.util.HashSet;

class BusLayoutBuilder {
	/**
	 * Heap of graph edges keyed by merge cost, where a lower cost means a stronger affinity. It is
	 * sized for every candidate pair, and CostComparator reads it through edgeCostsOf.
	 */
	private final L.W.W.IntKeyHeap edgeCosts;

	private final L.j.Graph graph;

	private final boolean bundled;

	private final int nodeCount;

	/**
	 * Maps each graph node to the LayoutGraph candidate it stands for; nodes added by
	 * createBusNode map to the merged candidate.
	 */
	private app.reflect.NodeMap nodeCandidates;

	private app.reflect.NodeMap nodeWeights;

	/**
	 * Filled only when the engine uses sizes; otherwise no node has an entry here.
	 */
	private app.reflect.NodeMap nodeSizes;

	/**
	 * Created only in queue mode, keyed by node degree.
	 */
	private L.W.W.IntKeyHeap pendingNodes;

	/**
	 * The node where the next queue-mode extraction starts; createBusNode moves it to the node it
	 * creates.
	 */
	private Node currentNode;

	/**
	 * Count of shared edges per graph edge, summed when contraction merges two edges that lead to
	 * the same neighbour.
	 */
	private app.reflect.EdgeMap edgeWeights;

	private final BusRouting engine;

	BusLayoutBuilder(BusRouting engine, app.reflect.ItemList nodes, boolean cut, int nodeCount) {
		boolean flag = BusRouting.flag;
		this.engine = engine;
		app.reflect.EdgeMap costMap = Maps.createEdgeMap();
		edgeCosts = new L.W.W.IntKeyHeap(nodes.size() * nodes.size(), costMap, costMap);
		bundled = cut;
		graph = buildBusGraph(nodes);
		this.nodeCount = nodeCount;
		if (BusRouting.usesQueue(engine)) {
			app.reflect.NodeMap pendingMap = Maps.fromMap(new HashMap());
			// Queues every node under its degree, so that extraction can start from the heap's top
			// node.
			pendingNodes = new L.W.W.IntKeyHeap(graph.nodeCount(), pendingMap, pendingMap);
			NodeCursor nodeCursor = graph.nodes();
			while (nodeCursor.ok()) {
				Node node = nodeCursor.node();
				pendingNodes.add(node, node.degree());
				nodeCursor.next();
				if (flag) {
					return;
				}
				if (flag) {
					break;
				}
			}
			currentNode = (Node) pendingNodes.peek();
		}
	}

	public int getNodeCount() {
		return this.nodeCount;
	}

	/**
	 * Creates one node per candidate with its weight and, when sizes are used, its size. It then
	 * tests each unordered pair once (j greater than i) and adds an edge only for size-compatible
	 * pairs that share edges or nodes.
	 */
	private L.j.Graph buildBusGraph(app.reflect.ItemList nodes) {
		boolean flag = BusRouting.flag;
		L.j.Graph input = new L.j.Graph();
		nodeCandidates = Maps.fromMap(new HashMap());
		nodeWeights = Maps.fromMap(new HashMap());
		nodeSizes = Maps.fromMap(new HashMap());
		app.reflect.Cursor candidateCursor = nodes.cursor();
		while (candidateCursor.ok()) {
			LayoutGraph candidate = (LayoutGraph) candidateCursor.current();
			if (flag) {
				break;
			}
			Node candidateNode = input.createNode();
			nodeCandidates.set(candidateNode, candidate);
			nodeWeights.setInt(candidateNode, BusRouting.weightOf(engine, candidate));
			if (BusRouting.usesSizes(engine)) {
				nodeSizes.set(candidateNode, BusRouting.sizeOf(engine, candidate));
			}
			candidateCursor.next();
			if (flag) {
				break;
			}
		}
		Node[] candidateNodes = input.getNodeArray();
		edgeWeights = Maps.createEdgeMap();
		for (int i = 0; i < candidateNodes.length - 1; i++) {
			app.reflect.Graph srcCandidate = (app.reflect.Graph) nodeCandidates.get(candidateNodes[i]);
			Object srcSize = nodeSizes.get(candidateNodes[i]);
			HashMap ownEdges = BusRouting.sharedEdgeCounts(engine, srcCandidate);
			for (int j = i + 1; j < candidateNodes.length; j++) {
				app.reflect.Graph tarCandidate = (app.reflect.Graph) nodeCandidates.get(candidateNodes[j]);
				Object tarSize = nodeSizes.get(candidateNodes[j]);
				boolean compatible = BusRouting.mayJoin(engine, srcSize, tarSize);
				if (flag) {
					break;
				}
				if (compatible) {
					// sharedEdgeCounts maps other candidates to edge counts; a candidate with no
					// entry counts as sharing no edges.
					int ownEdge = ownEdges.containsKey(tarCandidate) ? ((Integer) ownEdges.get(tarCandidate)).intValue() : 0;
					int freeCrossings = BusRouting.commonNodeShare(engine, srcCandidate, tarCandidate, 100);
					if (ownEdge > 0 || freeCrossings > 0) {
						Edge newEdge = input.createEdge(candidateNodes[i], candidateNodes[j]);
						edgeWeights.setInt(newEdge, ownEdge);
						int stretch = nodeWeights.getInt(newEdge.source()) + nodeWeights.getInt(newEdge.target());
						// The cost is 200 minus the scaled edge ratio and the node share, so pairs
						// with more in common get a lower cost. For example, a ratio term of 30
						// and a share of 20 give a cost of 150.
						setEdgeCost(newEdge, 200 - (BusRouting.scaledRatio(ownEdge, stretch, 100) + freeCrossings));
					}
				}
			}
		}
		return input;
	}

	/**
	 * Removes candidates the engine reports as full, but only when bundled is set. In queue mode,
	 * surviving nodes get their key reset to their current degree, which contraction may have
	 * changed.
	 */
	public void pruneNodes(BusSubgraph subgraph) {
		boolean flag = BusRouting.flag;
		NodeCursor nodes = BusSubgraph.nodesOf(subgraph).cursor();
		while (nodes.ok()) {
			Node node = nodes.node();
			LayoutGraph candidate = (LayoutGraph) nodeCandidates.get(node);
			if (bundled && BusRouting.isFull(engine, candidate)) {
				removeNode(node);
				if (flag) {
					if (pendingNodes.contains(node)) {
						pendingNodes.setKey(node, node.degree());
					}
				}
			} else {
				if (BusRouting.usesQueue(engine) && pendingNodes.contains(node)) {
					pendingNodes.setKey(node, node.degree());
				}
			}
			nodes.next();
			if (flag) {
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
	public void setEdgeCost(Edge edge, int cost) {
		if (edgeCosts.contains(edge)) {
			edgeCosts.setKey(edge, cost);
			if (!BusRouting.flag) {
				return;
			}
		}
		edgeCosts.add(edge, cost);
	}

	/**
	 * Returns null once the graph has no edges; without the queue mode the subgraph is just the two
	 * ends of the queue's first edge.
	 */
	public BusSubgraph extractSubgraph() {
		boolean flag = BusRouting.flag;
		int remainingEdges = graph.edgeCount();
		if (remainingEdges == 0) {
			return null;
		}
		if (!BusRouting.usesQueue(engine)) {
			// The top edge of the cost heap; its two ends form the subgraph.
			Edge rootEdge = (Edge) edgeCosts.peek();
			return new BusSubgraph(engine, rootEdge, nodeCandidates, null);
		}
		// Advance to a pending node that still has edges, dropping the others
		int discard;
		// Stops at a node that is still in the graph and still has edges. Pending nodes that are
		// isolated or already gone are removed from the graph and the heap before the next one is
		// peeked.
		do {
			if (graph.contains(currentNode)) {
				discard = currentNode.degree();
				if (!flag) {
					if (discard != 0) {
						break;
					}
					discard = pendingNodes.contains(currentNode) ? 1 : 0;
				}
			} else {
				discard = pendingNodes.contains(currentNode) ? 1 : 0;
			}
			if (discard != 0) {
				graph.removeNode(currentNode);
				pendingNodes.remove(currentNode);
			}
			currentNode = (Node) pendingNodes.peek();
		} while (!flag);
		// The list keeps insertion order for the result, and the set gives fast membership tests.
		app.reflect.NodeList orderedNodes = new app.reflect.NodeList();
		HashSet orderedNodeSet = new HashSet();
		orderedNodes.add(currentNode);
		orderedNodeSet.add(currentNode);
		int subgraphSize = 1;
		app.reflect.NodeList frontier = new app.reflect.NodeList();
		// Grow the subgraph along the sorted edges of the current node until it holds nodeCount nodes
		while (subgraphSize < nodeCount) {
			// sortedEdges copies the edges into a new list, so removing edges from the graph
			// inside this loop leaves the cursor intact.
			app.reflect.EdgeCursor edgeCursor = sortedEdges(currentNode).edges();
			while (edgeCursor.ok() && subgraphSize < nodeCount) {
				Edge frontierEdge = edgeCursor.edge();
				Node neighbour;
				checkEnds: {
					// currentNode is already in the set, so at most one end of the edge is new.
					// That end joins the subgraph, and the edge leaves both the heap and the
					// graph; edges between nodes already taken stay.
					if (!orderedNodeSet.contains(frontierEdge.source())) {
						neighbour = frontierEdge.source();
						subgraphSize++;
						orderedNodes.add(neighbour);
						orderedNodeSet.add(neighbour);
						frontier.add(neighbour);
						edgeCosts.remove(frontierEdge);
						graph.removeEdge(frontierEdge);
						if (!flag) {
							break checkEnds;
						}
					}
					if (!orderedNodeSet.contains(frontierEdge.target())) {
						neighbour = frontierEdge.target();
						subgraphSize++;
						orderedNodes.add(neighbour);
						orderedNodeSet.add(neighbour);
						frontier.add(neighbour);
						edgeCosts.remove(frontierEdge);
						graph.removeEdge(frontierEdge);
					}
				}
				edgeCursor.next();
			}
			// When the current node has no new neighbours left, growth continues from a node
			// popped off the frontier; with an empty frontier the subgraph stays smaller than
			// nodeCount. For example, with nodeCount 3 and a start node joined to B and C, both
			// are added from the first node and the loop ends.
			if (subgraphSize < nodeCount) {
				if (frontier.isEmpty()) {
					break;
				}
				currentNode = frontier.popNode();
				if (flag) {
					break;
				}
			}
		}
		return new BusSubgraph(engine, orderedNodes, orderedNodeSet, nodeCandidates, null);
	}

	private app.reflect.EdgeList sortedEdges(Node node) {
		app.reflect.EdgeList sortedEdges = new app.reflect.EdgeList();
		sortedEdges.addAll(node.edges());
		sortedEdges.sort(new CostComparator(this));
		return sortedEdges;
	}

	/**
	 * Contracts the subgraph into a new node for the merged candidate, weighted by the subgraph's
	 * crossing count. Edges to outside, size-compatible neighbours move onto the new node, and the
	 * old nodes are removed.
	 */
	public Node createBusNode(BusSubgraph contracting, LayoutGraph candidate) {
		boolean flag = BusRouting.flag;
		Node newNode = graph.createNode();
		nodeCandidates.set(newNode, candidate);
		if (BusRouting.usesSizes(engine)) {
			nodeSizes.set(newNode, BusRouting.sizeOf(engine, candidate));
		}
		int combWeight = BusSubgraph.computeCrossingsOf(contracting, nodeWeights, edgeWeights);
		nodeWeights.setInt(newNode, combWeight);
		Object srcSize = nodeSizes.get(newNode);
		NodeCursor combNodes = BusSubgraph.nodesOf(contracting).cursor();
		while (combNodes.ok()) {
			Node combNode = combNodes.node();
			app.reflect.EdgeList combOrder = new app.reflect.EdgeList();
			// The edges are copied first because setEndpoints moves them off combNode during this
			// loop.
			combOrder.addAll(combNode.edges());
			if (flag) {
				return newNode;
			}
			app.reflect.EdgeCursor combCursor = combOrder.edges();
			while (combCursor.ok()) {
				Edge combEdge = combCursor.edge();
				Node adjNode = combEdge.opposite(combNode);
				Object tarSize = nodeSizes.get(adjNode);
				boolean tarStored = BusSubgraph.containsNodeOf(contracting, adjNode);
				if (flag) {
					break;
				}
				// Edges inside the subgraph and edges to incompatible neighbours are not moved, so
				// they disappear when combNode is removed.
				if (!tarStored) {
					boolean compatible = BusRouting.mayJoin(engine, srcSize, tarSize);
					if (!compatible) {
						combCursor.next();
						if (flag) {
							break;
						}
						continue;
					}
					app.reflect.Graph tarCandidate = (app.reflect.Graph) nodeCandidates.get(adjNode);
					Edge newEdge = newNode.getEdge(adjNode);
					// The neighbour's weight plus the merged node's weight feeds the same cost
					// formula that buildBusGraph uses.
					int compWeight = nodeWeights.getInt(adjNode) + combWeight;
					// If an earlier subgraph node already linked the new node to this neighbour,
					// the edge weights are summed onto that edge and its cost recomputed; combEdge
					// is left to go away with combNode.
					if (newEdge != null) {
						int compEdges = edgeWeights.getInt(combEdge) + edgeWeights.getInt(newEdge);
						edgeWeights.setInt(newEdge, compEdges);
						setEdgeCost(newEdge, 200 - (BusRouting.scaledRatio(compEdges, compWeight, 100) + BusRouting.commonNodeShare(engine, candidate, tarCandidate, 100)));
						if (flag) {
							setEdgeCost(combEdge, 200 - (BusRouting.scaledRatio(edgeWeights.getInt(combEdge), compWeight, 100) + BusRouting.commonNodeShare(engine, candidate, tarCandidate, 100)));
							graph.setEndpoints(combEdge, adjNode, newNode);
						}
					} else {
						// Otherwise combEdge is recosted and re-pointed from the neighbour to the
						// new node, keeping its weight.
						setEdgeCost(combEdge, 200 - (BusRouting.scaledRatio(edgeWeights.getInt(combEdge), compWeight, 100) + BusRouting.commonNodeShare(engine, candidate, tarCandidate, 100)));
						graph.setEndpoints(combEdge, adjNode, newNode);
					}
				}
				combCursor.next();
				if (flag) {
					break;
				}
			}
			removeNode(combNode);
			combNodes.next();
			if (flag) {
				break;
			}
		}
		// Queue-mode extraction then resumes from the merged node.
		currentNode = newNode;
		return newNode;
	}

	/**
	 * Cost entries are removed before the node itself, while its edges can still be walked. In
	 * queue mode the node also leaves the pending heap.
	 */
	private void removeNode(Node node) {
		boolean flag = BusRouting.flag;
		app.reflect.EdgeCursor edgeCursor = node.edges();
		while (edgeCursor.ok()) {
			Edge adjEdge = edgeCursor.edge();
			edgeCosts.remove(adjEdge);
			edgeCursor.next();
			if (flag) {
				return;
			}
			if (flag) {
				break;
			}
		}
		if (BusRouting.usesQueue(engine) && pendingNodes.contains(node)) {
			pendingNodes.remove(node);
		}
		graph.removeNode(node);
	}

	/**
	 * Gives CostComparator access to the edge costs.
	 */
	static L.W.W.IntKeyHeap edgeCostsOf(BusLayoutBuilder builder) {
		return builder.edgeCosts;
	}
}
