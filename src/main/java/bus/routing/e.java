package bus.routing;

import L.J.LB;
import L.J.SA;
import L.j.b;
import L.j.w;

/**
 * Another name of {@link DataMapper}, which implements it: the context a
 * {@link BusLayoutStrategy} builds a bus in, under the names the strategies call.
 */
public interface e {
	default w L_4(Object dummy) {
		return ((DataMapper) this).getEdgeForDummy(dummy);
	}

	default w W_7(Object dummy) {
		return ((DataMapper) this).getEdgeForObject(dummy);
	}

	default b W_9(Object dummy) {
		return ((DataMapper) this).getNodeForDummy(dummy);
	}

	default b S(Object dummy) {
		return ((DataMapper) this).getNodeForObject(dummy);
	}

	default w W(b source, b target, Object obj) {
		return ((DataMapper) this).createEdge(source, target, obj);
	}

	default b L(Object obj) {
		return ((DataMapper) this).createNode(obj);
	}

	default LB W() {
		return ((DataMapper) this).getGraph();
	}

	default HandleSource W(SA port) {
		return ((DataMapper) this).getPortData(port);
	}

	default void W(SA port, HandleSource portValue) {
		((DataMapper) this).putPortData(port, portValue);
	}

	default void W(SA port, b ownerNode) {
		((DataMapper) this).addPortToNode(port, ownerNode);
	}
}
