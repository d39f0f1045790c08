package layout.hierarchic;

import app.reflect.Edge;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders edges by the positions of their sources in their layer.
 */
class SourcePosComparator implements Comparator {
	private final int[] nodePos;

	private final MinimumDistanceDecorator decorator;

	/**
	 * The array is stored, not copied. It must have an entry for the index of every source node
	 * that is compared.
	 */
	SourcePosComparator(MinimumDistanceDecorator decorator, int[] nodePos) {
		this.decorator = decorator;
		this.nodePos = nodePos;
	}

	/**
	 * Compares two edges based on the positions of their sources.
	 * @return the result of comparing both source positions
	 */
	public int compare(final Object object1, final Object object2) {
		// Orders edges by their sources' positions within a layer. The array is the decorator's
		// own, so later changes to it change the ordering.
		return SortUtil.compare(nodePos[((Edge) object1).source().index()],
				nodePos[((Edge) object2).source().index()]);
	}
}
