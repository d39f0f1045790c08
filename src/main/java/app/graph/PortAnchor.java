package app.graph;

import app.geom.Point;

/**
 * A port that the pointer moves, holding it at an offset from the port's place.
 */
public abstract class PortAnchor {
	private final Point portOffset;
	private final byte portCandidate;

	/**
	 * The offset is kept as the same Point object that was passed in.
	 */
	protected PortAnchor(Point portOffset, byte portCandidate) {
		this.portOffset = portOffset;
		this.portCandidate = portCandidate;
	}

	/**
	 * How far the port lies from the pointer.
	 */
	public Point getPortOffset() {
		return portOffset;
	}

	/**
	 * The x of the port when the pointer is at x.
	 */
	protected double toX(double x) {
		// With the pointer at x = 100 and an offset x of 5, the port is at 105.
		return x + portOffset.x;
	}

	protected double toY(double y) {
		return y + portOffset.y;
	}

	/**
	 * Moves the port along with the pointer, which is at (x, y).
	 */
	public abstract void moveBy(double x, double y);
}
