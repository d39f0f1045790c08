package bus.routing;

import L.J.SA;
import L.J.SG;
import app.reflect.Node;
import app.reflect.Edge;

/**
 * Supplies the bus node, edge, port and bend data
 * that the bus routing reads.
 */
public interface DataProvider {
	
	/** 
	 * Gets a bus node object for a particular bus node
	 * 
	 * @param node the bus node in question
	 */
	public BusElement getNodeInfo(Node node);
	
	/** 
	 * Gets a bus edge object for a particular bus edge
	 * 
	 * @param edge the bus edge in question
	 */
	public NodeInfo getEdgeInfo(Edge edge);
	
	/** 
	 * Gets a bus port datum value for a particular bus port
	 * 
	 * @param port the bus port in question
	 */
	public HandleSource getPortData(SA port);

	/** 
	 * Gets a bus bend datum value for a particular bus bend
	 * 
	 * @param bend the bus bend in question
	 */
	public KeySource getBendData(SG bend);

}
