package app.hierarchy.tree;

import app.geom.Insets2D;
import app.graph.Graph2D;
import app.reflect.Node;
import app.util.Mapper;

/**
 * Maps nodes to insets computed by subclasses. Keys must be Node instances.
 */
abstract class InsetsMap extends Mapper {
	final Graph2D graph;
	final Insets2D defaultInsets;

	InsetsMap(Graph2D theGraph) {
		graph = theGraph;
		defaultInsets = new Insets2D(15.0, 15.0, 15.0, 15.0);
	}

	abstract Insets2D computeInsets(Graph2D graph, Node node);

	/**
	 * @see app.util.Mapper#get(java.lang.Object)
	 */
	public Object get(Object key) {
		Insets2D result = computeInsets(graph, (Node) key);

		// A null result falls back to 15 on every side.
		return (result == null) ? defaultInsets : result;
	}
}
