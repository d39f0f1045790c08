package app.graph;

import app.geom.Point;

final class PortLocationStrategy extends NodeMover {
	private final NodePort realizer;

	PortLocationStrategy(NodePort realizer, EdgePort realizerAtPort, Point portOffset, byte portCandidate) {
		super(realizerAtPort, portOffset, portCandidate);
		this.realizer = realizer;
	}

	/**
	 * Asks the owner's port model for the location that matches the relative point.
	 */
	Point getPortPoint(double x, double y) {
		return realizer.getOwner().getPortModel().getLocation(realizer, toPoint(x, y));
	}

	boolean hasRealizer() {
		return realizer != null;
	}

	public void moveBy(double dx, double dy) {
		super.moveBy(dx, dy);
		// The port position is updated only when a realizer is present.
		if (hasRealizer()) {
			realizer.setPosition(toPoint(dx, dy));
		}
	}

	private PortPosition toPoint(double dx, double dy) {
		NodePort parent = realizer;
		return parent.getOwner().getPortModel().createPosition(parent.getAnchor(), new Point(toX(dx), toY(dy)));
	}

}
