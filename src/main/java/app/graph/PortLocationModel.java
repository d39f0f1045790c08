/*
 * Snap model for moving a port: computePort measures the target point relative to the PortMoveMode
 * origin, asks the PortLocationStrategy for the port point there, snaps one target coordinate
 * according to the candidate type, and reports on which axes the port point differs. canMove
 * always answers false.
 */
package app.graph;

import java.awt.geom.Point2D;

import app.geom.Point;

class PortLocationModel extends PortSnapModel {
	private final PortLocationStrategy strategy;
	private final byte type;
	private final PortMoveMode owner;

	PortLocationModel(PortMoveMode owner, double maxDistance, PortLocationStrategy strategy, byte candidateType) {
		super(maxDistance);
		this.owner = owner;
		this.strategy = strategy;
		type = candidateType;
	}

	public boolean canMove(Point sourcePoint, Point targetPoint, byte preferredPlacement) {
		return false;
	}

	public byte computePort(Point sourcePoint, Point2D.Double targetPoint, byte preferredPlacement) {
		boolean b = Item.flowFlag;
		final double x = targetPoint.x;
		final double y = targetPoint.y;
		final double relX = x - PortMoveMode.originOf(owner).x;
		final double relY = y - PortMoveMode.originOf(owner).y;
		Point portPoint = strategy.getPortPoint(relX, relY);
		SnapContext snap = new SnapContext(PortMoveMode.originOf(owner), x, y);
		final Point portOffset = strategy.getPortOffset();
		// With Item.flowFlag false, TYPE_0 snaps y to the port point minus the offset and TYPE_1
		// snaps x the same way; other types leave the target alone.
		switch (type) {
			case PortSnapModel.TYPE_0:
				targetPoint.setLocation(x, snap.yAxis.snap(portPoint.getY() - portOffset.getY()));
				if (b) {
					targetPoint.setLocation(snap.xAxis.snap(portPoint.getX() - portOffset.getX()), y);
				}
				break;
			case PortSnapModel.TYPE_1:
				targetPoint.setLocation(snap.xAxis.snap(portPoint.getX() - portOffset.getX()), y);
				break;
			default:
				break;
		}
		// E.g. relative (10, 5) and port point (10, 8) differ only in y and give TYPE_2.
		if (relX != portPoint.getX()) {
			if (relY != portPoint.getY()) {
				return PortSnapModel.TYPE_3;
			} else {
				return PortSnapModel.TYPE_1;
			}
		} else if (relY != portPoint.getY()) {
			return PortSnapModel.TYPE_2;
		} else {
			return PortSnapModel.TYPE_0;
		}
	}

}
