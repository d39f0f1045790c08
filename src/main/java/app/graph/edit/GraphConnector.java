package app.graph.edit;

import app.graph.layout.hierarchy.tree.NodeHierarchy;
import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;
import app.reflect.EdgeList;
import app.reflect.Graph;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import graph.layout.orthogonal.cluster.tree.TreeNode;

import java.util.Iterator;

/**
 *  Adds edges between the members of each cluster until they are
 *  connected (mode 0) or biconnected (mode 1). The edges between
 *  clusters are first contracted to their representatives, and every
 *  cluster's edges are hidden; each cluster is then handled, with only its
 *  own edges shown, while the nodes outside it are taken out of the graph.
 */
public class GraphConnector
{

  private final Graph graph;

  private final int mode;

  private final EdgeList edges = new EdgeList();

  public GraphConnector( Graph graph, int mode )
  {
    this.graph = graph;
    this.mode = mode;
  }

  /**
   * Returns the added edges. Any mode but 0 and 1 is refused.
   */
  public EdgeList connect( NodeHierarchy hierarchy )
  {
    // The setup steps below run in this order and are undone in the reverse order after the
    // clusters are handled.
    GraphEditor editor = new GraphEditor( graph, hierarchy );
    editor.contractEdges();
    editor.assignEdgesToClusters();
    editor.attachAll();
    connect( hierarchy, hierarchy.getRoot(), editor, new ModeSwitchingHandler( this, null ) );
    editor.detachAll();
    editor.expandEdges();
    editor.commit();
    return edges;
  }

  private void connect( NodeHierarchy hierarchy, TreeNode cluster, GraphEditor editor, TreeVisitor handler )
  {
    // A leaf has no members to connect.
    if ( cluster.isLeaf() )
    {
      return;
    }

    // Children are handled before their cluster, so inner clusters are connected first.
    for ( Iterator it = cluster.getChildren().iterator(); it.hasNext(); )
    {
      connect( hierarchy, (TreeNode) it.next(), editor, handler );
    }

    NodeList outside = new NodeList();

    for ( NodeCursor nc = graph.nodes(); nc.ok(); nc.next() )
    {
      // Keeps only the direct members of this cluster; every other node is taken out for now.
      if ( hierarchy.getTreeNode( nc.node() ).getParent() != cluster )
      {
        outside.add( nc.node() );
        graph.removeNode( nc.node() );
      }
    }

    // The handler gets the data kept for this cluster, not the tree node.
    handler.visit( (TreeElement) editor.nodeData.getData( cluster ) );

    // Reinserted so the parent and sibling clusters see the whole graph again.
    for ( NodeCursor nc = outside.cursor(); nc.ok(); nc.next() )
    {
      graph.reInsertNode( nc.node() );
    }
  }

  static Graph getGraph( GraphConnector connector )
  {
    return connector.graph;
  }

  static int getMode( GraphConnector connector )
  {
    return connector.mode;
  }

  static EdgeList getEdges( GraphConnector connector )
  {
    return connector.edges;
  }
}
