/*
 * Groups nodes in a chain tied to a Balancer: averageValue takes the mean of the members' weights,
 * indexed by node index, and shift moves each member's point in the balancer's points map along x
 * only.
 */
package layout.hierarchic;

import app.reflect.Cursor;
import app.reflect.Node;
import app.reflect.NodeList;

class LayerChain {
	NodeList members;

	NodeList head;

	NodeList tail;

	int level;

	int rank;

	boolean reversed;

	private final Balancer balancer;

	LayerChain(Balancer balancer, Node node) {
		this.balancer = balancer;
		members = new NodeList();
		members.add(node);
	}


	double averageValue() {
    double value = 0.0;
    for( Cursor it = members.cursor(); it.ok(); it.next() ) {
      Node node = (Node)it.current();
      value += balancer.weights[node.index()];
    }
		// An empty members list would divide 0.0 by 0 and yield NaN.
		value /= members.size();
		return value;
	}

	void shift(double shiftValue) {
    Cursor it = members.cursor();
    while( it.ok() ) {
      Node node = (Node)it.current();
      balancer.points.put(node, balancer.points.get(node).translated(shiftValue, 0.0));
      it.next();
    }
	}

}
