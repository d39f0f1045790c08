/*
 * Extends the graph copier so each copy keeps its bus data. Every copied node, edge, port and bend
 * gets its own info record in the owner's DataMapper, derived from the original's record, and each
 * copied node and edge is passed with its original to BusRouting.link. When copyAttributes is set,
 * the original's object is also mapped to the copy, so getNodeForObject and getEdgeForObject then
 * return the copy. copyData finally gives the target graph delegating maps that read unset values
 * from the source.
 */
package bus.routing;

import L.J.GraphCopier;
import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.HashSet;

class DataCopyingCopier extends GraphCopier {
	/**
	 * Optional set; when it is given, the copy of any node already in the set is added too, so the
	 * set follows its members into each copy.
	 */
	private HashSet copiedNodes;
	private boolean copyAttributes;
	private final BusRouting owner;
	
	public DataCopyingCopier(BusRouting owner, boolean copyAttribs) {
		this(owner, copyAttribs, null);
	}

	public DataCopyingCopier(BusRouting owner, boolean copyAttribs, HashSet copiedNodes) {
		this.owner = owner;
		this.copyAttributes = copyAttribs;
		this.copiedNodes = copiedNodes;
	}
	
	public Node copyNode(L.j.Graph graph, Node origNode) {
		
		Node newNode = super.copyNode(graph, origNode);

		if (copiedNodes != null)
			if (copiedNodes.contains(origNode))
				copiedNodes.add(newNode);
		
		// The original node must have node info in the mapper, because both the new BusElementImpl
		// and the owner mapping below read from it.
		BusElement beOrig = BusRouting.mapperOf(owner).getNodeInfo(origNode);
		BusElement be = new BusElementImpl(newNode, beOrig);
		BusRouting.mapperOf(owner).putNodeInfo(newNode, be);
		if (copyAttributes)
			BusRouting.mapperOf(owner).mapObjectToNode(newNode, beOrig.getOwner());
		BusRouting.link(origNode, newNode);
		return newNode;
	}

	protected NodeLabelLayout copyNodeLabel(NodeLabelLayout label) {
		NodeLabelLayout newLabel = super.copyNodeLabel(label);
		// The original label must have port data, since PortValue copies its handle; copyEdgeLabel
		// likewise needs bend data because BendValue copies its key.
		HandleSource portDataOrig = BusRouting.mapperOf(owner).getPortData(label);
		BusRouting.mapperOf(owner).putPortData(newLabel, new PortValue(newLabel, portDataOrig));
		return newLabel;
	}
	protected EdgeLabel copyEdgeLabel(EdgeLabel label) {
		EdgeLabel newLabel = super.copyEdgeLabel(label);
		KeySource bendDataOrig = BusRouting.mapperOf(owner).getBendData(label);
		BusRouting.mapperOf(owner).putBendData(newLabel, new BendValue(newLabel, bendDataOrig));
		return newLabel;
	}
	
	public Edge copyEdge(L.j.Graph graph, Node newSrc, Node newTgt, Edge origEdge) {

		Edge newEdge = super.copyEdge(graph, newSrc, newTgt, origEdge);

		EdgeInfo eiOrig = BusRouting.mapperOf(owner).getEdgeInfo(origEdge);
		EdgeInfo ei = new BusEdgeAdapter(newEdge, eiOrig);
		BusRouting.mapperOf(owner).putEdgeInfo(newEdge, ei);
		if (copyAttributes)
			BusRouting.mapperOf(owner).mapObjectToEdge(newEdge, eiOrig.getData());
		BusRouting.link(origEdge, newEdge);
		return newEdge;
	}

	/**
	 * After the base copy, every key of source not in ignoredKeys gets a delegating map on target.
	 * Values not written on the copy are then read from the source map.
	 */
	public void copyData(L.j.Graph source, L.j.Graph target) {
		boolean flag = BusRouting.flag;
		super.copyData(source, target);

		Object[] keys = source.getDataProviderKeys();
		for (int ii=0; ii < keys.length; ++ii) {
			// Ignored keys keep only what the base copyData set on the target.
			if (BusRouting.ignoredKeys().contains(keys[ii])) {
				if (flag) break;
				continue;
			}
			app.reflect.DataProvider provider = source.getDataProvider(keys[ii]);
			target.addDataProvider(keys[ii], new DelegatingDataMap(owner, provider));
			if (flag) break;
		}
	}
	
}
