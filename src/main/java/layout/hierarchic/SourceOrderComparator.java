package layout.hierarchic;

import app.reflect.Edge;
import app.reflect.Node;

import java.util.Comparator;

/**
 * Compares edges by their source nodes using the ChainSorter.
 */
class SourceOrderComparator implements Comparator {
	/**
	 * The sorter's nodeOrder is read at each comparison, so later changes to it change the
	 * ordering.
	 */
	private final ChainSorter chainSorter;

	SourceOrderComparator(ChainSorter chainSorter) {
		this.chainSorter = chainSorter;
	}

	/**
	 * Compares two Edge instances given within the parameters. The parameter
	 * needs to be castable to an Edge instance.
	 * 
	 * @return the result of comparing the source nodes of both edges
	 */
	public int compare(final Object object1, final Object object2) {
		// A source whose index lies outside the sorter's nodeOrder makes compareNodes throw.
		Node source1 = ((Edge) object1).source();
		Node source2 = ((Edge) object2).source();
		// Only the source nodes are compared, so two edges with the same source compare as equal.
		// Both arguments must be Edge instances.
		return ChainSorter.compareNodes(chainSorter, source1, source2);
	}
}
