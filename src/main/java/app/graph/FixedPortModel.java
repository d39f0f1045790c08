package app.graph;

import java.awt.geom.Point2D;

import app.geom.Point;

/**
 * A port model that neither snaps nor lets the port move.
 */
class FixedPortModel extends PortSnapModel {
	FixedPortModel(double offset, Paintable painter) {
		super(offset, painter);
	}

	/**
	 * Always gives TYPE_0, whatever the points or preferred placement.
	 */
	public byte computePort(Point source, Point2D.Double target, byte preferredPlacement) {
		return TYPE_0;
	}

	public boolean canMove(Point source, Point target, byte preferredPlacement) {
		return false;
	}
}
