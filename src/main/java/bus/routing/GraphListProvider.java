/*
 * Holds a list of layout graphs with indexed access and forwards each of the four DataProvider
 * lookups to a wrapped provider.
 */
package bus.routing;

import L.J.NodeLabelLayout;
import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.ArrayList;

public class GraphListProvider implements DataProvider {
    private ArrayList graphs;
    private DataProvider dataProvider;

    GraphListProvider() {
        // The no-argument form starts with an empty list and a NullBusFactory as the provider.
        this(new ArrayList(0), new NullBusFactory());
    }

    GraphListProvider(ArrayList graphs, DataProvider dataProvider) {
        this.graphs = graphs;
        this.dataProvider = dataProvider;
    }

    public int size() {
        return this.graphs.size();
    }

    public LayoutGraph getGraphAt(int index) {
        try {
            return (LayoutGraph)graphs.get(index);
        } catch(IndexOutOfBoundsException ex) {
            // Rethrown with the size added, for example "Index: 3, Size: 2" for a two-graph list.
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+graphs.size());
        }
    }

    public EdgeInfo getEdgeInfo(Edge edge) {
    	return dataProvider.getEdgeInfo(edge);
    }

    public BusElement getNodeInfo(Node node) {
    	return dataProvider.getNodeInfo(node);
    }

	public HandleSource getPortData(NodeLabelLayout port){
		return dataProvider.getPortData(port);
	}

	public KeySource getBendData(EdgeLabel bend){
		return dataProvider.getBendData(bend);
	}

}
