package layout.hierarchic;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Node;
import util.OrderedComparator;
import util.SortUtil;

import java.util.Comparator;

/**
 * Compares nodes by the edges stored for them, falling back to the node order.
 */
final class PathComparator implements Comparator, OrderedComparator {
	Comparator delegate;
	DataProvider nodeEdges;
	int[] nodeOrder;

	/**
	 * Compares two nodes. Nodes without a stored edge come first and are
	 * ordered by their node order; otherwise the stored edges are compared
	 * by the delegate comparator.
	 */
	public int compare(final Object o1, final Object o2) {
		Node node1, node2;
		Edge edge1, edge2;

		node1 = (Node) o1;
		// nodeEdges must hold an Edge or null for each node; any other value throws
		// ClassCastException.
		edge1 = (Edge) nodeEdges.get(node1);

		node2 = (Node) o2;
		edge2 = (Edge) nodeEdges.get(node2);

		// Nodes without an edge sort before all others and among themselves by nodeOrder. Two
		// nodes with edges are left to the delegate, which must accept Edge arguments.
		if (edge1 == null) {
			if (edge2 == null) {
				return SortUtil.compare(nodeOrder[node1.index()],
						nodeOrder[node2.index()]);
			}
			return -1;
		}

		if (edge2 == null) {
			return 1;
		}

		return delegate.compare(edge1, edge2);
	}
}
