/*
 * Keeps the per-element bus data of a routing run. For each node and edge of the input graph, it
 * records the object read from the graph's data providers, builds a BusElementImpl or
 * BusEdgeAdapter info record, and wraps port and bend labels as PortValue and BendValue. Reverse
 * maps from those objects back to nodes and edges let later code find the input element for an
 * object, and objectData ties newly created elements to objects. createNode and createEdge work on
 * the graph set through setGraph, which the constructor leaves null, so setGraph must be called
 * first.
 */
package bus.routing;

import L.J.LabeledGraph;
import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Maps;

import java.util.HashMap;

public class DataMapper implements DataProvider {
	private BusRouting owner;
	/**
	 * Maps a node or edge of any graph to the object it stands for; it is written by setNodeData
	 * and setEdgeData and read again by DelegatingDataMap to follow one more step.
	 */
	private HashMap objectData;
	private app.reflect.NodeMap nodeData;
	private app.reflect.EdgeMap edgeData;
	private HashMap portDataMap;
	private HashMap bendDataMap;
	/**
	 * Maps the object read from NODE_OBJECT_KEY to the input node carrying it; if two nodes carry
	 * the same object, the later one in node order wins.
	 */
	private HashMap dummyToNode;
	private HashMap objectToNode; //maps from objects to nodes
	private HashMap objectToEdge;
	private HashMap dummyToEdge;
	private LayoutGraph graph;

	DataMapper(LayoutGraph graph, BusRouting owner) {
		this.owner = owner;
		objectData = new HashMap();
		nodeData = Maps.fromMap(new HashMap());
		portDataMap = new HashMap();
		dummyToNode = new HashMap();
		objectToNode = new HashMap();
		objectToEdge = new HashMap();

		boolean flag = BusRouting.flag;
		
		// The hierarchy is needed only to mark group nodes, and it is disposed once the node pass
		// ends.
		app.layout.grouping.GroupHierarchy hierarchy = new app.layout.grouping.GroupHierarchy(graph);
		// nodeObjects and portInfos are used without a null check, so the graph must provide
		// NODE_OBJECT_KEY and PORT_INFO_KEY; NODE_EXTRA_KEY is optional, and without it extra
		// stays null.
		app.reflect.DataProvider nodeObjects = graph.getDataProvider(BusRouting.NODE_OBJECT_KEY);
		app.reflect.DataProvider portInfos = graph.getDataProvider(BusRouting.PORT_INFO_KEY);
		app.reflect.DataProvider nodeExtras = graph.getDataProvider(BusRouting.NODE_EXTRA_KEY);
		NodeCursor nc = graph.nodes();
		while(nc.ok()) {
			Node curNode = nc.node();
			Object objValue = nodeObjects.get(curNode);
			dummyToNode.put(objValue, curNode);
			Object extra = null;
			if (nodeExtras != null)
				extra = nodeExtras.get(curNode);
			BusElement nodeInfo = new BusElementImpl(curNode, objValue, hierarchy.isGroupNode(curNode), extra, this);
			putNodeInfo(curNode, nodeInfo);
			NodeLabelLayout[] currentNodePorts = graph.getNodeLabelArray(curNode);
			for (int index = 0; index < currentNodePorts.length; index++) {
				NodeLabelLayout port = currentNodePorts[index];
				putPortData(port, new PortValue(port, portInfos.get(port)));
				if (flag) break;
			}
			if (flag) break;
			nc.next();
		}
		
		hierarchy.dispose();
		// Edge storage is created only after the node pass, and the put methods skip any store
		// that does not exist yet.
		edgeData = Maps.createEdgeMap();
		bendDataMap = new HashMap();
		dummyToEdge = new HashMap();
		// As with nodes, EDGE_OBJECT_KEY and BEND_INFO_KEY must be registered, since both are read
		// without a null check.
		app.reflect.DataProvider edgeObjects = graph.getDataProvider(BusRouting.EDGE_OBJECT_KEY);
		app.reflect.DataProvider bendInfos = graph.getDataProvider(BusRouting.BEND_INFO_KEY);
		app.reflect.EdgeCursor ec = graph.edges();
		while(ec.ok()) {
			Edge curEdge = ec.edge();
			Object objValue = edgeObjects.get(curEdge);
			dummyToEdge.put(objValue, curEdge);
			// Every input edge starts with kind 0, which is EdgeInfo.KIND_NONE.
			BusEdgeAdapter edgeInfo = new BusEdgeAdapter(curEdge, objValue, (byte) 0, this);
			putEdgeInfo(curEdge, edgeInfo);
			EdgeLabel[] bends = graph.getEdgeLabelArray(curEdge);
			for (int index = 0; index < bends.length; index++) {
				EdgeLabel bend = bends[index];
				putBendData(bend, new BendValue(bend, bendInfos.get(bend)));
				if (flag) break;
			}
			if (flag) break;
			ec.next();
		}
	}

	/**
	 * The object is attached only when it is non-null; setEdgeData decides how it is resolved.
	 */
	public Edge createEdge(Node source, Node target, Object obj) {
		Edge edge =  getGraph().createEdge(source, target);
		if (obj != null)
			setEdgeData(edge, obj);
		return edge;
	}

	public Node createNode(Object obj) {
		Node node =  getGraph().createNode();
		if (obj != null)
			setNodeData(node, obj);
		return node;
	}

	/**
	 * Appends port as the last port: two ports become three, with port at index 2. Does nothing
	 * unless the node's graph is a LabeledGraph.
	 */
	public void addPortToNode(NodeLabelLayout port, Node ownerNode) {
		if (ownerNode.getGraph() instanceof LabeledGraph) {
			NodeLabelLayout[] ports = ((LabeledGraph)ownerNode.getGraph()).getNodeLabels(ownerNode);
			// The array is built one slot longer because setNodeLabels replaces the whole label
			// array.
			NodeLabelLayout[] newPorts = new NodeLabelLayout[ports.length + 1];
			System.arraycopy(ports, 0, newPorts, 0, ports.length);
			newPorts[ports.length] = port;		
			((LabeledGraph)ownerNode.getGraph()).setNodeLabels(ownerNode, newPorts);
		}
	}

	/**
	 * Same append as addPortToNode, for bends: an edge with bends b0 and b1 ends up with b0, b1
	 * and bend, and nothing happens outside a LabeledGraph.
	 */
	public void addBendToEdge(EdgeLabel bend, Edge ownerEdge) {
		if (ownerEdge.getGraph() instanceof LabeledGraph) {
			EdgeLabel[] bends = ((LabeledGraph)ownerEdge.getGraph()).getEdgeLabels(ownerEdge);
			EdgeLabel[] newBends = new EdgeLabel[bends.length + 1];
			System.arraycopy(bends, 0, newBends, 0, bends.length);
			newBends[bends.length] = bend;		
			((LabeledGraph)ownerEdge.getGraph()).setEdgeLabels(ownerEdge, newBends);
		}
	}

	/**
	 * Rebuilds the port array without every port equal to the given one, keeping the rest in
	 * order. Applies only to nodes of a labeled graph.
	 */
	public boolean removePortFromNode(NodeLabelLayout port, Node ownerNode) {
		boolean flag = BusRouting.flag;
		// Stays false when the graph is not labeled or when no port equals the given one, so the
		// caller learns whether anything was removed.
		boolean hit = false;
		if (ownerNode.getGraph() instanceof LabeledGraph) {
			NodeLabelLayout[] ports = ((LabeledGraph)ownerNode.getGraph()).getNodeLabels(ownerNode);
			app.reflect.ItemList newPorts = new app.reflect.ItemList();
			for(int ii=0; ii < ports.length; ++ii) {
				if (!ports[ii].equals(port)) {
					newPorts.add(ports[ii]);
				} else {
					hit = true;
				}
				if (flag)
					break;
			}
			// The ItemList size gives the exact length; for example, ports p, q, p with p removed
			// leave [q], and the method returns true.
			NodeLabelLayout[] nports = new NodeLabelLayout[newPorts.size()];
			int index = 0;
			for (app.reflect.Cursor cursor = newPorts.cursor(); cursor.ok();) {
			  nports[index++] = (NodeLabelLayout)cursor.current();
			  cursor.next();
			  if (flag) break;
			}	
			((LabeledGraph)ownerNode.getGraph()).setNodeLabels(ownerNode, nports);
		}
		return hit;
	}

	/**
	 * Mirror of removePortFromNode for bend labels: it returns true only if at least one equal
	 * bend was dropped.
	 */
	public boolean removeBendFromEdge(EdgeLabel bend, Edge ownerEdge) {
		boolean flag = BusRouting.flag;
		boolean hit = false;
		if (ownerEdge.getGraph() instanceof LabeledGraph) {
			EdgeLabel[] bends = ((LabeledGraph)ownerEdge.getGraph()).getEdgeLabels(ownerEdge);
			app.reflect.ItemList newBends = new app.reflect.ItemList();
			for(int ii=0; ii < bends.length; ++ii) {
				if (!bends[ii].equals(bend)) {
					newBends.add(bends[ii]);
				} else {
					hit = true;
				}
				if (flag) break;
			}
			EdgeLabel[] nbends = new EdgeLabel[newBends.size()];
			int index = 0;
			for (app.reflect.Cursor cursor = newBends.cursor(); cursor.ok();) {
			  nbends[index++] = (EdgeLabel)cursor.current();
			  cursor.next();
			  if (flag) break;
			}	
			((LabeledGraph)ownerEdge.getGraph()).setEdgeLabels(ownerEdge, nbends);
		}
		return hit;
	}

	/**
	 * Records obj for node, then follows obj if it is not carried by an input node. When obj has
	 * object data of its own, the call repeats with that value and overwrites the entry; otherwise
	 * the node is linked with the node mapped to obj. Example: if objectData has a→b and b is in
	 * dummyToNode, setNodeData(n, a) ends with n mapped to b.
	 */
	void setNodeData(Node node, Object obj) {
		objectData.put(node, obj);
		if (getNodeForDummy(obj) == null) { // mapped object
			if (getObjectData(obj) != null)
				setNodeData(node, getObjectData(obj));
			else
				BusRouting.link(getNodeForObject(obj), node);
		}
	}
	
	/**
	 * Same resolution as setNodeData, using the edge maps.
	 */
	void setEdgeData(Edge edge, Object obj) {
		objectData.put(edge, obj);
		if (getEdgeForDummy(obj) == null) { // mapped object
			if (getObjectData(obj) != null)
				setEdgeData(edge, getObjectData(obj));
			else
				BusRouting.link(getEdgeForObject(obj), edge);
		}
	}
	
	Object getObjectData(Object node) {
		return objectData.get(node);
	}
	
	public LayoutGraph getGraph() {
		return graph;
	}
	
	public BusRouting getOwner() {
		return owner;
	}

	void setGraph(LayoutGraph graph) {
		this.graph = graph;
	}
	
	/**
	 * Keyed by the object, so mapping a second node to the same object replaces the first.
	 */
	void mapObjectToNode(Node node, Object dummy) {
		objectToNode.put(dummy, node);
	}
	
	void mapObjectToEdge(Edge edge, Object dummy) {
		objectToEdge.put(dummy, edge);
	}
	
	public Node getNodeForObject(Object dummy) {
		return (Node)objectToNode.get(dummy);
	}
	
	public Edge getEdgeForObject(Object dummy) {
		return (Edge)objectToEdge.get(dummy);
	}
	
	/**
	 * Returns the owner object stored in the node's BusElement, or null for a null node or a node
	 * with no info.
	 */
	Object getNodeValue(Node dummy) {
		if (dummy == null)
			return null;
		BusElement be = getNodeInfo(dummy);
		return (be == null) ? null : be.getOwner();
	}
	
	/**
	 * Null-safe lookup in the map filled by the constructor; it returns null for any object that
	 * no input node carried.
	 */
	public Node getNodeForDummy(Object dummy) {
		if (dummy == null)
			return null;
		return (Node)dummyToNode.get(dummy);
	}
	
	public Edge getEdgeForDummy(Object dummy) {
		if (dummy == null)
			return null;
		return (Edge)dummyToEdge.get(dummy);
	}

	public KeySource getBendData(EdgeLabel bend) {
		if (bendDataMap != null)
			return (KeySource)bendDataMap.get(bend);
		else
			return null;
	}

	public HandleSource getPortData(NodeLabelLayout port) {
		if (portDataMap != null)
			return (HandleSource)portDataMap.get(port);
		else
			return null;
	}
	
	/**
	 * Silently skipped when the map does not exist; after construction, all four stores exist.
	 */
	void putPortData(NodeLabelLayout port, HandleSource portValue) {
		if (portDataMap != null)
			portDataMap.put(port, portValue);
	}

	void putBendData(EdgeLabel bend, KeySource bendInfo) {
		if (bendDataMap != null)
			bendDataMap.put(bend, bendInfo);
	}

	void putEdgeInfo(Edge edge, EdgeInfo info) {
		if (edgeData != null)
			edgeData.set(edge, info);
	}

	void putNodeInfo(Node node, BusElement element) {
		if (nodeData != null)
			nodeData.set(node, element);
	}

    public BusElement getNodeInfo(Node node) {
		if (nodeData != null)
			return (BusElement)nodeData.get(node);
		else
			return null;
    }
    
    public EdgeInfo getEdgeInfo(Edge edge) {
		if (edgeData != null)
			return (EdgeInfo)edgeData.get(edge);
		else
			return null;
    }
    
}
