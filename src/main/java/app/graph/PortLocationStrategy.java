/*
 * Edge port anchor that keeps a NodePort in step: moves are applied to the anchor and, if a node
 * port exists, turned into a position of its owner's port model and set on that port.
 */
package app.graph;

import app.geom.Point;

final class PortLocationStrategy extends EdgePortAnchor {
	private final NodePort nodePort;

	PortLocationStrategy(NodePort nodePort, EdgePort edgePort, Point portOffset, byte portCandidate) {
		super(edgePort, portOffset, portCandidate);
		this.nodePort = nodePort;
	}

	Point getPortPoint(double x, double y) {
		// Asks the port model of the node owning nodePort for the point at the position built from
		// x and y; needs a non-null nodePort.
		return nodePort.getOwner().getPortModel().getLocation(nodePort, toPosition(x, y));
	}

	boolean hasNodePort() {
		return nodePort != null;
	}

	public void moveBy(double dx, double dy) {
		super.moveBy(dx, dy);
		// The port position is updated only when a nodePort is present.
		if (hasNodePort()) {
			nodePort.setPosition(toPosition(dx, dy));
		}
	}

	private PortPosition toPosition(double dx, double dy) {
		NodePort port = nodePort;
		return port.getOwner().getPortModel().createPosition(port.getAnchor(), new Point(toX(dx), toY(dy)));
	}

}
