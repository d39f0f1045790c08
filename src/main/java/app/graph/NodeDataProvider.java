/*
 * Data map that reads and writes the user data held by a node's DataNodeRealizer, reached through
 * the node's Graph2D; the int, double and boolean accessors ignore their arguments, with getters
 * returning 0 or false and setters doing nothing.
 */
package app.graph;

import app.core.DataMap;
import app.reflect.Graph;
import app.reflect.Node;

class NodeDataProvider implements DataMap {
	public int getInt(Object o) {
		return 0;
	}

	public double getDouble(Object o) {
		return 0;
	}

	public boolean getBool(Object o) {
		return false;
	}

	public void setDouble(Object o, double value) {
	}

	public void setInt(Object o, int value) {
	}

	public void setBool(Object o, boolean value) {
	}

	/**
	 * Returns null unless o is a Node in a Graph2D whose realizer is a DataNodeRealizer.
	 */
	public Object get(Object o) {
		if (o instanceof Node) {
			Graph g = ((Node) o).getGraph();
			if (g instanceof Graph2D) {
				Item nodeData = ((Graph2D) g).getNodeRealizer((Node) o);
				if (nodeData instanceof DataNodeRealizer) {
					return ((DataNodeRealizer) nodeData).getUserData();
				}
			}
		}
		return null;
	}

	/**
	 * Objects that fail the same checks as get are ignored without error.
	 */
	public void set(Object o, Object value) {
		if (o instanceof Node) {
			Graph g = ((Node) o).getGraph();
			if (g instanceof Graph2D) {
				Item nodeData = ((Graph2D) g).getNodeRealizer((Node) o);
				if (nodeData instanceof DataNodeRealizer) {
					((DataNodeRealizer) nodeData).setUserData(value);
				}
			}
		}
	}

}
