/*
 * Edge realizer variant whose copy method yields another instance of this class and whose painting
 * draws nothing.
 */
package app.graph;

import java.awt.Graphics2D;

final class CopyNodeRealizer extends BasicEdgeRealizer {
	CopyNodeRealizer() {
	}

	CopyNodeRealizer(EdgeView realizer) {
		super(realizer);
	}

	public EdgeView createCopy(EdgeView realizer) {
		return new CopyNodeRealizer(realizer);
	}

	protected void paintRealizer(Graphics2D gfx) {
	}
}
