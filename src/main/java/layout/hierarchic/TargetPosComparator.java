package layout.hierarchic;

import app.reflect.Edge;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders edges by the positions of their targets in their layer.
 */
class TargetPosComparator implements Comparator {
	private final int[] nodePos;

	private final MinimumDistanceDecorator decorator;

	TargetPosComparator(MinimumDistanceDecorator decorator, int[] nodePos) {
		this.decorator = decorator;
		this.nodePos = nodePos;
	}

	/**
	 * Compares two edges based on the positions of their targets.
	 */
	public int compare(final Object object1, final Object object2) {
		// Edges whose targets share a position compare as equal. The array is stored, not copied,
		// so later changes alter the order.
		return SortUtil.compare(nodePos[((Edge) object1).target().index()],
				nodePos[((Edge) object2).target().index()]);
	}
}
