/*
 * Tree visitor that handles each node with non-empty data. It detaches that data from the
 * connector's graph and computes extra edges with GraphConnectivity, using connect in mode 0 and
 * biconnect in mode 1. It then adds those edges to the connector's edge list and to the node's
 * data, and attaches the data again.
 */
package app.graph.edit;

import app.community.GraphConnectivity;
import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;

/**
 *  Adds the edges computed for the connector's mode to each visited node
 *  and to the connector's edge list.
 */
class ModeSwitchingHandler
  implements TreeVisitor
{

  private final GraphConnector connector;

  EdgeList addedEdges;

  NodeData lastVisited;

  /**
   * Creates a new handler.
   * @param connector
   */
  private ModeSwitchingHandler( GraphConnector connector )
  {
    this.connector = connector;
  }

  public void visit( TreeElement node )
  {
    boolean flag = GraphStateTracker.strictMode;

    lastVisited = (NodeData) node;

    if ( lastVisited.isEmpty() )
    {
      return;
    }

    lastVisited.detach( GraphConnector.getGraph( this.connector ) );

    // Any mode other than 0 or 1 throws after the detach, which leaves that data detached.
    int mode = GraphConnector.getMode( this.connector );

    // Only the modes 0 and 1 are supported.
    selectMode:
    {
      if ( ( mode == 0 ) )
      {
        addedEdges = GraphConnectivity.connect( GraphConnector.getGraph( this.connector ) );
        if ( !flag )
        {
          break selectMode;
        }
      }

      if ( ( GraphConnector.getMode( this.connector ) == 1 ) )
      {
        addedEdges = GraphConnectivity.biconnect( GraphConnector.getGraph( this.connector ) );
        if ( !flag )
        {
          break selectMode;
        }
      }

      throw new RuntimeException( "Bad connection mode!" );
    }

    EdgeCursor c = addedEdges.edges();

    while ( c.ok() )
    {
      GraphConnector.getEdges( this.connector ).add( c.edge() );
      // Added edges join the node's data before attach, so the reattach includes them.
      lastVisited.addEdge( c.edge() );
      c.next();
      if ( flag )
      {
        return;
      }
    }

    lastVisited.attach( GraphConnector.getGraph( this.connector ) );
  }

  /**
   * The marker argument only selects this package constructor and is not used.
   */
  ModeSwitchingHandler( GraphConnector connector, ConnectorMarker marker )
  {
    this( connector );
  }
}
