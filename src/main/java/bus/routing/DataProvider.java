package bus.routing;

import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.reflect.Edge;
import app.reflect.Node;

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
	public EdgeInfo getEdgeInfo(Edge edge);
	
	/** 
	 * Gets a bus port datum value for a particular bus port
	 * 
	 * @param port the bus port in question
	 */
	public HandleSource getPortData(NodeLabelLayout port);

	/** 
	 * Gets a bus bend datum value for a particular bus bend
	 * 
	 * @param bend the bus bend in question
	 */
	public KeySource getBendData(EdgeLabel bend);

}
