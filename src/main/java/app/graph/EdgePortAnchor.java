/*
 * Port anchor that, when moved, turns the moved position into the edge port's offset from its
 * node's centre.
 */
package app.graph;

import app.geom.Point;

public class EdgePortAnchor extends PortAnchor {
	private EdgePort port;

	public EdgePortAnchor(EdgePort port, Point portOffset, byte portCandidate) {
		super(portOffset, portCandidate);
		this.port = port;
	}

	public EdgePort getPort() {
		return port;
	}

	public void moveBy(double dx, double dy) {
		EdgeView edge = port.getEdgeView();
		Item node;
		if (edge.getSourceAnchor() == port) {
			node = edge.getSourceRealizer();
			// With Item.flowFlag set, the source port is measured against the target node instead.
			if (Item.flowFlag) {
				node = edge.getTargetRealizer();
			}
		} else {
			node = edge.getTargetRealizer();
		}
		final double centerX = node.getCenterX();
		final double centerY = node.getCenterY();
		// If toX(dx) is 120 and the centre x is 100, the stored offset x is 20.
		port.setOffset(toX(dx) - centerX, toY(dy) - centerY);
	}
}
