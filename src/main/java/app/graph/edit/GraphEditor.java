package app.graph.edit;

import app.graph.layout.hierarchy.tree.DataFactory;
import app.graph.layout.hierarchy.tree.EdgeHandler;
import app.graph.layout.hierarchy.tree.HierarchyNode;
import app.graph.layout.hierarchy.tree.MetaNode;
import app.graph.layout.hierarchy.tree.NodeHierarchy;
import app.graph.layout.hierarchy.tree.TreeDataMap;
import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeTraversal;
import app.graph.layout.hierarchy.tree.TreeUtil;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Graph;

/**
 * Keeps one NodeData per tree node and a list of replacement edges, each mapped back to the edge
 * it stands for. Both maps are released in commit.
 */
public class GraphEditor
  implements DataFactory, EdgeHandler
{

  protected Graph graph;

  protected TreeDataMap nodeData;

  protected NodeHierarchy owner;

  private EdgeList edges;

  private EdgeMap originals;

  /**
   * Creates a new editor for the given graph and hierarchy.
   * @param graph
   * @param owner
   */
  public GraphEditor( Graph graph, NodeHierarchy owner )
  {
    this.graph = graph;
    this.owner = owner;

    // nodeData comes from the hierarchy and originals from the graph, so each is returned to its
    // own owner in commit.
    nodeData = owner.createDataMap();
    edges = new EdgeList();

    originals = graph.createEdgeMap();

    initialize();
  }

  public void initialize()
  {
    // Makes this editor the DataFactory of nodeData. The NodeData casts below rely on
    // createNodeData being the supplier.
    nodeData.setFactory( this );
  }

  public void commit()
  {
    // After this, getMappedEdge can no longer read originals, so call it last.
    owner.disposeDataMap( nodeData );
    graph.disposeEdgeMap( originals );
  }

  public Object createNodeData()
  {
    return new NodeData();
  }

  public TreeElement getResult()
  {
    return nodeData.getRoot();
  }

  /**
   *  Adds every edge to the data of the common parent of its end nodes.
   *  Both end nodes must have the same parent.
   */
  public void assignEdgesToClusters()
  {
    boolean flag = GraphStateTracker.strictMode;

    initialize();

    EdgeCursor ec = graph.edges();

    while ( ec.ok() )
    {
      Edge edge = ec.edge();
      MetaNode source = owner.getTreeNode( ec.edge().source() );
      MetaNode target = owner.getTreeNode( ec.edge().target() );

      // An edge whose end nodes have different parents has no common parent to hold it. Such edges
      // must first be replaced by contractEdges, otherwise this throws.
      if ( source.getParent() != target.getParent() )
      {
        throw new RuntimeException( "Replace edges by their representatives!" );
      }

      NodeData data = (NodeData) nodeData.getData( (HierarchyNode) source.getParent() );
      data.addEdge( edge );
      ec.next();
      if ( flag )
      {
        break;
      }
    }
  }

  public void attachNode( MetaNode node )
  {
    NodeData data = (NodeData) nodeData.getData( node );
    data.attach( graph );
  }

  public void detachNode( MetaNode node )
  {
    NodeData data = (NodeData) nodeData.getData( node );
    data.detach( graph );
  }

  public void attachAll()
  {
    TreeTraversal.visitAll( new AttachVisitor( this ), nodeData );
  }

  public void detachAll()
  {
    TreeTraversal.visitAll( new DetachVisitor( this ), nodeData );
  }

  /**
   *  Replaces each edge whose end nodes do not share a parent by an edge
   *  between their representatives and hides the original edge.
   */
  public void contractEdges()
  {
    boolean flag = GraphStateTracker.strictMode;

    EdgeCursor ec = graph.edges();

    while ( ec.ok() )
    {
      Edge edge = ec.edge();
      MetaNode source = owner.getTreeNode( edge.source() );
      MetaNode target = owner.getTreeNode( edge.target() );

      if ( !TreeUtil.haveSameParent( source, target ) )
      {
        TreeElement[] representatives = TreeUtil.getRepresentatives( source, target );
        source = (MetaNode) representatives[0];
        target = (MetaNode) representatives[1];

        // The replacement joins the graph nodes of the two representatives. It is kept in edges so
        // expandEdges can remove it, and mapped to edge for getMappedEdge.
        Edge replacement = graph.createEdge( source.getGraphNode(), target.getGraphNode() );
        edges.add( replacement );

        originals.set( replacement, edge );

        // The original is hidden rather than removed so expandEdges can restore it.
        graph.hideEdge( edge );
      }

      ec.next();
      if ( flag )
      {
        break;
      }
    }
  }

  /**
   *  Unhides the original edges and removes the replacement edges
   *  created by contractEdges.
   */
  public void expandEdges()
  {
    boolean flag = GraphStateTracker.strictMode;

    EdgeCursor cursor = edges.edges();

    while ( cursor.ok() )
    {
      Edge replacement = cursor.edge();

      // The original is found through the replacement, so this lookup has to happen before the
      // replacement is removed.
      graph.unhideEdge( (Edge) originals.get( replacement ) );
      graph.removeEdge( replacement );

      cursor.next();

      if ( flag )
      {
        break;
      }
    }
  }

  public EdgeList getEdges()
  {
    return edges;
  }

  public Edge getMappedEdge( Edge replacement )
  {
    return (Edge) originals.get( replacement );
  }
}
