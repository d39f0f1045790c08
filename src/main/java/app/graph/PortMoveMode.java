package app.graph;

import app.geom.Point;

/**
 * The move of a port, which snaps to lines through the point where it started.
 */
abstract class PortMoveMode extends SnapMove {
	/**
	 * The start point of the move, which the snap lines pass through.
	 */
	static Point originOf(PortMoveMode mode) {
		return mode.getOrigin();
	}
}
