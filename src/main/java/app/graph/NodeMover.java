package app.graph;

import app.geom.Point;

public class NodeMover extends PortAnchor {
	private EdgePort nodeRealizer;

	public NodeMover(EdgePort realizerAtPort, Point portOffset, byte portCandidate) {
		super(portOffset, portCandidate);
		nodeRealizer = realizerAtPort;
	}

	public EdgePort getNodeRealizer() {
		return nodeRealizer;
	}

	/**
	 * Stores the offset relative to the centre of the node at this port: the source node for a
	 * source port, the target node otherwise.
	 */
	public void moveBy(double dx, double dy) {
		EdgeView parentRealizer = nodeRealizer.getEdgeView();
		Item lb;
		if (parentRealizer.getSourceAnchor() == nodeRealizer) {
			lb = parentRealizer.getSourceRealizer();
			if (Item.flowFlag) {
				lb = parentRealizer.getTargetRealizer();
			}
		} else {
			lb = parentRealizer.getTargetRealizer();
		}
		final double dxN = lb.getCenterX();
		final double dyN = lb.getCenterY();
		// For a node centred at (50, 40) with point (70, 40), the offset becomes (20, 0).
		nodeRealizer.setOffset(toX(dx) - dxN, toY(dy) - dyN);
	}
}
