package app.graph;

import java.awt.geom.Point2D;

import app.geom.Point;

class PortLocationModel extends LabelModel {
	private final PortLocationStrategy info;
	private final byte type;
	private final PortMoveMode owner;

	PortLocationModel(PortMoveMode owner, double maxDistance, PortLocationStrategy info, byte candidateType) {
		super(maxDistance);
		this.owner = owner;
		this.info = info;
		type = candidateType;
	}

	public boolean canMove(Point sourcePoint, Point targetPoint, byte portCandidate) {
		return false;
	}

	/**
	 * Snaps the target onto the port location along the candidate's axis and reports which
	 * coordinates differ from the computed point.
	 */
	public byte computePort(Point sourcePoint, Point2D.Double targetPoint, byte portCandidate) {
		boolean b = Item.flowFlag;
		final double dx = targetPoint.x;
		final double dy = targetPoint.y;
		// Coordinates are made relative to the origin of the move mode before asking the strategy.
		final double dxN = dx - PortMoveMode.originOf(owner).x;
		final double dyN = dy - PortMoveMode.originOf(owner).y;
		Point maxPoint = info.getPortPoint(dxN, dyN);
		SnapContext nct = new SnapContext(PortMoveMode.originOf(owner), dx, dy);
		final Point adjustedSourcePort = info.getPortOffset();
		switch (type) {
			// TYPE_0 keeps x and snaps y; TYPE_1 snaps x and keeps y.
			case LabelModel.TYPE_0:
				targetPoint.setLocation(dx, nct.yAxis.snap(maxPoint.getY() - adjustedSourcePort.getY()));
				if (b) {
					targetPoint.setLocation(nct.xAxis.snap(maxPoint.getX() - adjustedSourcePort.getX()), dy);
				}
				break;
			case LabelModel.TYPE_1:
				targetPoint.setLocation(nct.xAxis.snap(maxPoint.getX() - adjustedSourcePort.getX()), dy);
				break;
			default:
				break;
		}
		// The result is TYPE_3 when both coordinates differ, TYPE_1 when only x differs, TYPE_2
		// when only y differs, and TYPE_0 when neither does.
		if (dxN != maxPoint.getX()) {
			if (dyN != maxPoint.getY()) {
				return LabelModel.TYPE_3;
			} else {
				return LabelModel.TYPE_1;
			}
		} else if (dyN != maxPoint.getY()) {
			return LabelModel.TYPE_2;
		} else {
			return LabelModel.TYPE_0;
		}
	}

}
