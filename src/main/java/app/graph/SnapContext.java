package app.graph;

import app.geom.Point;

/**
 * The snapping of a moved point on both axes, against the lines through the origin of the move.
 */
class SnapContext {
	final SnapAxis xAxis;
	final SnapAxis yAxis;

	/**
	 * The origin of the move and the point where the pointer is.
	 */
	SnapContext(Point origin, double x, double y) {
		xAxis = new SnapAxis(origin.x, x);
		yAxis = new SnapAxis(origin.y, y);
	}
}
