package app.graph;

/**
 * One axis of a {@link SnapContext}: the coordinate of the origin's line and the pointer's.
 */
class SnapAxis {
	/**
	 * How near the pointer must come to the origin's line to snap to it.
	 */
	static final double DISTANCE = 5;
	private final double origin;
	private final double pointer;

	SnapAxis(double origin, double pointer) {
		this.origin = origin;
		this.pointer = pointer;
	}

	/**
	 * The origin's coordinate when the pointer lies within DISTANCE of its line, else the value.
	 */
	double snap(double value) {
		return Math.abs(pointer - origin) <= DISTANCE ? origin : value;
	}
}
