package bus.descriptor;

/**
 * Holds two non-negative limits, the number of nodes allowed before and after the bus, plus the
 * data provider keys for root offset and placement.
 */
public class BusDescriptor {
	/**
	 * Data provider key for the root offset of the bus.
	 */
	public static final Object ROOT_OFFSET_KEY;

	/**
	 * Data provider key for placing nodes before the bus.
	 */
	public static final Object PLACE_BEFORE_BUS_KEY;

	private int maxNodesBefore;

	private int maxNodesAfter;

	static {
		ROOT_OFFSET_KEY = "y.layout.incremental.BusDescriptor.ROOT_OFFSET_DPKEY";
		PLACE_BEFORE_BUS_KEY = "y.layout.incremental.BusDescriptor.PLACE_BEFORE_BUS_DPKEY";
	}

	public int getMaxNodesBefore() {
		return maxNodesBefore;
	}

	/**
	 * Rejects negative values before storing, so the field keeps its previous value when the
	 * argument is negative.
	 */
	public void setMaxNodesBefore(int value) {
		if (value < 0) {
			throw new IllegalArgumentException("Maximum nodes before bus value must not be negative.");
		}
		maxNodesBefore = value;
	}

	public int getMaxNodesAfter() {
		return maxNodesAfter;
	}

	/**
	 * Same rule as for the nodes-before limit: negative values throw and leave the field
	 * unchanged.
	 */
	public void setMaxNodesAfter(int value) {
		if (value < 0) {
			throw new IllegalArgumentException("Maximum nodes after bus value must not be negative.");
		}
		maxNodesAfter = value;
	}
}
