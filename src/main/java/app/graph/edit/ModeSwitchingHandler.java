package app.graph.edit;

import app.community.GraphConnectivity;
import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;
import app.reflect.EdgeCursor;
import app.reflect.EdgeVisitor;

/**
 *  Adds the edges computed for the connector's mode to each visited node
 *  and to the connector's edge list.
 */
class ModeSwitchingHandler
  implements TreeVisitor
{

  private final GraphConnector connector;

  EdgeVisitor ce;

  NodeData u;

  /**
   * Creates a new handler.
   * @param connector
   */
  private ModeSwitchingHandler( GraphConnector connector )
  {
    this.connector = connector;
  }

  /**
   * The node's edges are detached while the missing edges are computed for the remaining graph.
   * The new edges go into both the connector's list and the node, and are reattached with the
   * node.
   */
  public void visit( TreeElement node )
  {
    boolean _dbf = GraphStateTracker.strictMode;

    u = (NodeData) node;

    if ( u.isEmpty() )
    {
      return;
    }

    u.detach( GraphConnector.getGraph( this.connector ) );

    // Mode 0 selects connect and mode 1 selects biconnect.
    int m = GraphConnector.getMode( this.connector );

    // Only the modes 0 and 1 are supported.
    selectMode:
    {
      if ( ( m == 0 ) )
      {
        ce = GraphConnectivity.connect( GraphConnector.getGraph( this.connector ) );
        if ( !_dbf )
        {
          break selectMode;
        }
      }

      if ( ( GraphConnector.getMode( this.connector ) == 1 ) )
      {
        ce = GraphConnectivity.biconnect( GraphConnector.getGraph( this.connector ) );
        if ( !_dbf )
        {
          break selectMode;
        }
      }

      // Any other mode ends here with the node's edges still detached.
      throw new RuntimeException( "Bad connection mode!" );
    }

    EdgeCursor c = ce.edges();

    while ( c.ok() )
    {
      GraphConnector.getEdges( this.connector ).add( c.edge() );
      u.addEdge( c.edge() );
      c.next();
      if ( _dbf )
      {
        return;
      }
    }

    // This is only reached after the loop, so the computed edges are reattached together with the
    // node's own edges.
    u.attach( GraphConnector.getGraph( this.connector ) );
  }

  ModeSwitchingHandler( GraphConnector connector, ConnectorMarker marker )
  {
    this( connector );
  }
}
