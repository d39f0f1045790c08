package layout.hierarchic;

import app.reflect.Node;
import util.SortUtil;

/**
 * Orders the nodes of chains by their place in the node order.
 */
class ChainSorter {
	/** the place of each node, by node index */
	int[] nodeOrder;

	/**
	 * Both node indices must lie within nodeOrder. The node with the lower place sorts first.
	 */
	static int compareNodes(ChainSorter sorter, Node node1, Node node2) {
		return SortUtil.compare(sorter.nodeOrder[node1.index()], sorter.nodeOrder[node2.index()]);
	}
}
