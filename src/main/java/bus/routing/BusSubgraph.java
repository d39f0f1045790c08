/*
 * Holds a group of nodes picked for merging, kept both as an ordered list and as a set for
 * membership tests, plus a provider that maps each node to a value. Static helpers give package
 * code access to the private members: the node list, membership, the values in list order, and a
 * crossing count. The crossing count sums the node weights and subtracts twice each internal
 * edge's weight.
 */
package bus.routing;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.ArrayList;
import java.util.HashSet;

class BusSubgraph {
	private final app.reflect.NodeList nodeList;

	private final app.reflect.DataProvider nodeValues;

	private final HashSet nodeSet;

	private final BusRouting engine;

	/**
	 * Seeds the group with the two ends of one edge. For a self-loop the list holds the node
	 * twice, while the set holds it once.
	 */
	private BusSubgraph(BusRouting engine, Edge rootEdge, app.reflect.DataProvider values) {
		this.engine = engine;
		nodeValues = values;
		nodeList = new app.reflect.NodeList();
		nodeList.add(rootEdge.source());
		nodeList.add(rootEdge.target());
		nodeSet = new HashSet(nodeList);
	}

	/**
	 * The list and the set are taken as given and are expected to hold the same nodes.
	 */
	private BusSubgraph(BusRouting engine, app.reflect.NodeList nodeList, HashSet nodeSet, app.reflect.DataProvider nodeValues) {
		this.engine = engine;
		this.nodeValues = nodeValues;
		this.nodeList = nodeList;
		this.nodeSet = nodeSet;
	}

	// Package-visible entry points to the private constructors; the last argument is ignored.
	BusSubgraph(BusRouting engine, Edge rootEdge, app.reflect.DataProvider values, RoutedEdgeFilter ignored) {
		this(engine, rootEdge, values);
	}

	BusSubgraph(BusRouting engine, app.reflect.NodeList nodeList, HashSet nodeSet, app.reflect.DataProvider nodeValues, RoutedEdgeFilter ignored) {
		this(engine, nodeList, nodeSet, nodeValues);
	}

	private boolean containsNode(Node node) {
		return nodeSet.contains(node);
	}

	/**
	 * Reads the values in list order, so the result lines up with nodesOf.
	 */
	private ArrayList collectValues() {
		boolean flag = BusRouting.flag;
		ArrayList valueList = new ArrayList();
		NodeCursor nodeCursor = nodeList.cursor();
		while (nodeCursor.ok()) {
			if (flag) {
				return valueList;
			}
			valueList.add(nodeValues.get(nodeCursor.node()));
			nodeCursor.next();
			if (flag) {
				break;
			}
		}
		return valueList;
	}

	private app.reflect.NodeList getNodeList() {
		return nodeList;
	}

	/**
	 * Walks only the out-edges of group nodes and tests each target, so every edge with both ends
	 * in the group is collected exactly once.
	 */
	private app.reflect.EdgeList getInternalEdges() {
		boolean flag = BusRouting.flag;
		app.reflect.EdgeList internalEdges = new app.reflect.EdgeList();
		NodeCursor nodeCursor = nodeList.cursor();
		while (nodeCursor.ok()) {
			app.reflect.EdgeCursor edgeCursor = nodeCursor.node().outEdges();
			while (edgeCursor.ok()) {
				Edge edge = edgeCursor.edge();
				boolean isInternal = nodeSet.contains(edge.target());
				if (flag) {
					break;
				}
				if (isInternal) {
					internalEdges.add(edge);
				}
				edgeCursor.next();
			}
			nodeCursor.next();
			if (flag) {
				return internalEdges;
			}
		}
		return internalEdges;
	}

	/**
	 * For example, two nodes with weights 5 and 7 joined by one edge of weight 3 give 5 + 7 - 2·3
	 * = 6.
	 */
	private int computeCrossings(app.reflect.NodeMap nodeWeights, app.reflect.EdgeMap edgeWeights) {
		boolean flag = BusRouting.flag;
		int currentCrossings = 0;
		NodeCursor nodeCursor = nodeList.cursor();
		while (nodeCursor.ok()) {
			currentCrossings += nodeWeights.getInt(nodeCursor.node());
			nodeCursor.next();
			if (flag) {
				break;
			}
		}
		app.reflect.EdgeCursor edgeCursor = getInternalEdges().edges();
		while (edgeCursor.ok()) {
			currentCrossings -= 2 * edgeWeights.getInt(edgeCursor.edge());
			if (flag) {
				break;
			}
			edgeCursor.next();
			if (flag) {
				break;
			}
		}
		return currentCrossings;
	}

	static app.reflect.NodeList nodesOf(BusSubgraph subgraph) {
		return subgraph.getNodeList();
	}

	static int computeCrossingsOf(BusSubgraph subgraph, app.reflect.NodeMap nodeWeights, app.reflect.EdgeMap edgeWeights) {
		return subgraph.computeCrossings(nodeWeights, edgeWeights);
	}

	static boolean containsNodeOf(BusSubgraph subgraph, Node node) {
		return subgraph.containsNode(node);
	}

	static ArrayList collectValuesOf(BusSubgraph subgraph) {
		return subgraph.collectValues();
	}
}
