package layout.hierarchic;

import app.geom.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * The weights and points of the nodes that chains are balanced by.
 */
class Balancer {
	/** the weight of each node, by node index */
	double[] weights;

	/** the point of each node */
	final Map<Object, Point> points = new HashMap<Object, Point>();
}
