package app.graph;

import java.awt.geom.Point2D;

import app.geom.Point;

/**
 * A port model that snaps each coordinate of the target to the source's when they lie at most
 * maxDistance apart: the result is TYPE_1 when x snapped, TYPE_2 when y did, TYPE_3 when both did.
 */
class SnappingPortModel extends PortSnapModel {
	private final boolean movable;
	private final double maxDistance;

	SnappingPortModel(double offset, Paintable painter, boolean movable, double maxDistance, Object userObject) {
		super(offset, painter, userObject);
		this.movable = movable;
		this.maxDistance = maxDistance;
	}

	public byte computePort(Point source, Point2D.Double target, byte preferredPlacement) {
		byte type = TYPE_0;
		if (Math.abs(target.x - source.x) <= maxDistance) {
			target.x = source.x;
			type |= TYPE_1;
		}
		if (Math.abs(target.y - source.y) <= maxDistance) {
			target.y = source.y;
			type |= TYPE_2;
		}
		return type;
	}

	public boolean canMove(Point source, Point target, byte preferredPlacement) {
		return movable;
	}
}
