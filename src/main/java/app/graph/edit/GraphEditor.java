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
import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDoubleMap;
import app.reflect.EdgeVisitor;

/**
 * Keeps one NodeData per tree node and a list of replacement edges, each mapped back to the edge
 * it stands for. Both maps are released in commit.
 */
public class GraphEditor
  implements DataFactory, EdgeHandler
{

  protected DataHandler graph;

  protected TreeDataMap nodeData;

  protected NodeHierarchy owner;

  private EdgeVisitor edges;

  private EdgeDoubleMap edgeInfo;

  /**
   * Creates a new editor for the given graph and hierarchy.
   * @param graph
   * @param owner
   */
  public GraphEditor( DataHandler graph, NodeHierarchy owner )
  {
    this.graph = graph;
    this.owner = owner;

    // nodeData comes from the hierarchy and edgeInfo from the graph, so each is returned to its
    // own owner in commit.
    nodeData = owner.createDataMap();
    edges = new EdgeVisitor();

    edgeInfo = graph.createEdgeMap();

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
    // After this, getMappedEdge can no longer read edgeInfo, so call it last.
    owner.disposeDataMap( nodeData );
    graph.disposeEdgeMap( edgeInfo );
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
  public void replaceEdges()
  {
    boolean _dbf = GraphStateTracker.strictMode;

    initialize();

    EdgeCursor ec = graph.edges();

    while ( ec.ok() )
    {
      Edge ce = ec.edge();
      MetaNode b = owner.getTreeNode( ec.edge().source() );
      MetaNode e = owner.getTreeNode( ec.edge().target() );

      // An edge whose end nodes have different parents has no common parent to hold it. Such edges
      // must first be replaced by contractParallelEdges, otherwise this throws.
      if ( b.getParent() != e.getParent() )
      {
        try
        {
          throw new RuntimeException( "Replace edges by their representatives!" );
        }
        catch ( RuntimeException ex )
        {
          throw ex;
        }
      }

      NodeData u = (NodeData) nodeData.getData( (HierarchyNode) b.getParent() );
      u.addEdge( ce );
      ec.next();
      if ( _dbf )
      {
        break;
      }
    }
  }

  public void attachNode( MetaNode b )
  {
    NodeData u = (NodeData) nodeData.getData( b );
    u.attach( graph );
  }

  public void detachNode( MetaNode b )
  {
    NodeData u = (NodeData) nodeData.getData( b );
    u.detach( graph );
  }

  public void traverseForward()
  {
    TreeTraversal.visitAll( new ForwardVisitor( this ), nodeData );
  }

  public void traverseBackward()
  {
    TreeTraversal.visitAll( new BackwardVisitor( this ), nodeData );
  }

  /**
   *  Replaces each edge whose end nodes do not share a parent by an edge
   *  between their representatives and hides the original edge.
   */
  public void contractParallelEdges()
  {
    boolean _dbf = GraphStateTracker.strictMode;

    Object last = null;
    Object p = null;

    EdgeCursor ec = graph.edges();

    while ( ec.ok() )
    {
      Edge ce = ec.edge();
      MetaNode b = owner.getTreeNode( ce.source() );
      MetaNode e = owner.getTreeNode( ce.target() );

      if ( !TreeUtil.haveSameParent( b, e ) )
      {
        TreeElement[] net = TreeUtil.getRepresentatives( b, e );
        b = (MetaNode) net[0];
        e = (MetaNode) net[1];

        // The replacement joins the graph nodes of the two representatives. It is kept in edges so
        // expandEdges can remove it, and mapped to ce for getMappedEdge.
        Edge a = graph.createEdge( b.getGraphNode(), e.getGraphNode() );
        edges.add( a );

        edgeInfo.set( a, ce );

        // The original is hidden rather than removed so expandEdges can restore it.
        graph.hideEdge( ce );
      }

      ec.next();
      if ( _dbf )
      {
        break;
      }
    }
  }

  /**
   *  Unhides the original edges and removes the replacement edges
   *  created by contractParallelEdges.
   */
  public void expandEdges()
  {
    boolean _dbf = GraphStateTracker.strictMode;

    EdgeCursor cursor = edges.edges();

    while ( cursor.ok() )
    {
      Edge c = cursor.edge();

      // The original is found through the replacement, so this lookup has to happen before the
      // replacement is removed.
      graph.unhideEdge( (Edge) edgeInfo.get( c ) );
      graph.removeEdge( c );

      cursor.next();

      if ( _dbf )
      {
        break;
      }
    }
  }

  public EdgeVisitor getEdges()
  {
    return edges;
  }

  public Edge getMappedEdge( Edge a )
  {
    return (Edge) edgeInfo.get( a );
  }
}
