/*
 * Reads a six-node graph from TGF text and groups its nodes into communities. It then places the
 * nodes at random, colors each one by its community, writes the graph as GraphML with the
 * community ids and shows it in a window.
 */
import app.graph.Graph2D;
import app.graph.NodeContext;
import app.graphml.io.GraphmlFactory;
import app.graphml.io.GraphmlScope;
import app.graphml.io.ValueType;
import app.layout.random.RandomLayout;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.DataProviders;
import community.Louvain;
import java.awt.Color;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import javax.swing.JFrame;
import tgf.TgfFormat;

/**
 * Reads a small graph in TGF, finds its communities, lays it out, writes it as GraphML and shows
 * it in a view window.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Node lines come before the # line and edge lines after it: two triangles, 1-2-3 and
        // 4-5-6, joined by the edge from 3 to 4 labeled bridge.
        String tgf = "1 a\n2 b\n3 c\n4 d\n5 e\n6 f\n#\n1 2\n2 3\n3 1\n4 5\n5 6\n6 4\n3 4 bridge\n";
        Graph2D graph = new Graph2D();
        new TgfFormat().read(graph, new ByteArrayInputStream(tgf.getBytes("UTF-8")));

        NodeMap community = graph.createNodeMap();
        // Every edge weighs 1.0, and each node's community id goes into the map.
        double modularity = new Louvain(1000).cluster(graph, DataProviders.constant(1.0), community, null);
        System.out.println("modularity " + modularity);

        RandomLayout layout = new RandomLayout();
        layout.setBounds(new Rectangle(0, 0, 400, 300));
        layout.setSeed(4);
        layout.doLayout(graph);

        Color[] colors = {Color.ORANGE, Color.CYAN};
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            int id = community.getInt(c.node());
            // Ids are taken modulo 2, so communities 0 and 2 are orange and community 1 is cyan.
            graph.getNodeRealizer(c.node()).setFillColor(colors[id % 2]);
            System.out.println(graph.getLabel(c.node()) + " is in community " + id);
        }

        GraphmlFactory graphml = new GraphmlFactory();
        // The community map is written under the key community as int data of each node.
        graphml.addOutputDataProvider("community", community, GraphmlScope.NODE, ValueType.INT);
        graphml.write(graph, System.out);
        System.out.println();

        JFrame frame = new JFrame("Example");
        frame.add(new NodeContext(graph));
        frame.setSize(500, 400);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
