package layout.hierarchic;

import app.reflect.DataProvider;
import app.reflect.NodeList;

/**
 * The state of the ordering of the nodes in their layers: the node lists of the layers, the
 * rank of each node and the keys by which edges are ordered, by node and edge index.
 */
class CrossingContext {
	NodeList[] layerLists;

	/**
	 * Indexed by node index. EdgeKeyComparator reads it for both the source and the target of an
	 * edge.
	 */
	int[] nodeRank;

	int[] edgeOrder;

	/**
	 * Indexed by edge index. EdgeKeyComparator orders only positive steps by their value.
	 */
	int[] edgeStep;

	int[] edgeDepth;

	double[] edgeCost;

	/** the layer index of each node */
	DataProvider layerIndex;

	/** the rank value of each node, by node index */
	double[] rankValues;

	static DataProvider layerIndexOf(CrossingContext context) {
		return context.layerIndex;
	}

	static double[] ranks(CrossingContext context) {
		return context.rankValues;
	}
}
