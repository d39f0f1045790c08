package app.graph;

import app.reflect.Edge;
import app.reflect.Node;
import app.util.NodeSelection;

import java.util.Iterator;
import java.util.Set;

/**
 * A graph task that starts from the nodes of a selection and ends by selecting the nodes and edges
 * it chose. The nodes of a hierarchy stay the same objects in all of its graphs, so a node or edge
 * of the task's graph is the same one in the root graph.
 */
public abstract class SelectionTask extends AbstractGraphTask {
    private final Graph2D graph;
    private final Graph2D rootGraph;
    /**
     * The nodes the task starts from.
     */
    protected final NodeSelection selectedNodes;
    /**
     * Selects the chosen nodes and edges in the task's graph.
     */
    final Selector selector = new Selector();

    /**
     * @param graph the graph the task works on
     * @param selection the nodes to start from
     * @param rootGraph the graph of the selection, whose group manager holds the hierarchy
     */
    protected SelectionTask(Graph2D graph, NodeSelection selection, Graph2D rootGraph) {
        this.graph = graph;
        this.selectedNodes = selection;
        this.rootGraph = rootGraph;
    }

    public Graph2D getRootGraph() {
        return rootGraph;
    }

    public Graph2D getGraph() {
        return graph;
    }

    public Node translateNode(Node node) {
        return node;
    }

    public Node resolveNode(Node node) {
        return node;
    }

    public Edge translateEdge(Edge edge) {
        return edge;
    }

    public Edge resolveEdge(Edge edge) {
        return edge;
    }

    final class Selector {
        /**
         * Makes the nodes and edges the selection of the task's graph.
         */
        void select(Set nodes, Set edges) {
            graph.clearSelection();
            for (Iterator i = nodes.iterator(); i.hasNext();) {
                graph.setSelected(translateNode((Node) i.next()), true);
            }
            for (Iterator i = edges.iterator(); i.hasNext();) {
                graph.setSelected(translateEdge((Edge) i.next()), true);
            }
        }
    }
}
