package layout.hierarchic;

/**
 * Holds state values for a single node.
 */
final class NodeInfo {
	final int id;

	byte kind;

	int rank;

	double weight;

	boolean visited;

	int low;

	int order;

	/**
	 * Only id is fixed; all other fields start at 0, false or 0.0.
	 */
	NodeInfo(int i) {
		id = i;
	}
}
