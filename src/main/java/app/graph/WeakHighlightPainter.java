/*
 * Painter that highlights one edge through its PortHighlighter, holding the graph and the edge
 * only through weak references so that it does not keep them alive. Once either reference is unset
 * or cleared, painting does nothing and the bounds are empty.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

import app.reflect.Edge;
import app.geom.Point;

final class WeakHighlightPainter implements Paintable {
	private WeakReference graphRef;
	private WeakReference edgeRef;
	private Point offset;
	private final PortHighlighter owner;

	private WeakHighlightPainter(PortHighlighter owner) {
		this.owner = owner;
	}

	public void paint(Graphics2D g) {
		drawHighlight(g, getGraph(), getEdge());
	}

	private void drawHighlight(Graphics2D g, Graph2D graph, Edge e) {
		if (graph != null && e != null) {
			owner.paintHighlight(g, graph.getEdgeRealizer(e), offset);
		}
	}

	public Rectangle getBounds() {
		return boundsOf(getGraph(), getEdge());
	}

	private Rectangle boundsOf(Graph2D graph, Edge e) {
		if (graph != null && e != null) {
			return owner.getHighlightBounds(graph.getEdgeRealizer(e), offset);
		}
		// Negative width and height denote an empty rectangle.
		return new Rectangle(0, 0, -1, -1);
	}

	void setHighlight(Graph2D graph, Edge e, Point offset) {
		// A null argument stores no reference, which later reads back as null.
		graphRef = (graph == null) ? null : new WeakReference(graph);
		edgeRef = (e == null) ? null : new WeakReference(e);
		this.offset = offset;
	}

	private Graph2D getGraph() {
		return (graphRef == null) ? null : (Graph2D) graphRef.get();
	}

	private Edge getEdge() {
		return (edgeRef == null) ? null : (Edge) edgeRef.get();
	}

}
