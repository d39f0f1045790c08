package app.graph.edit;

import app.community.GraphConnectivity;
import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;

/**
 *  Checks for each visited node whether the graph is connected while
 *  the node's edges are detached.
 */
class SimpleConnectionHandler
  implements TreeVisitor
{

  /**
   * Holds the last visited node.
   */
  NodeData lastVisited;

  /**
   * Starts true and only ever turns false. One disconnected node makes the whole result false.
   */
  boolean allOk;

  private final GraphConnector connector;

  /**
   * Creates a new handler.
   * @param connector
   */
  private SimpleConnectionHandler( GraphConnector connector )
  {
    this.connector = connector;
    allOk = true;
  }

  public void visit( TreeElement node )
  {
    lastVisited = (NodeData) node;

    // Nodes without edges are skipped because detaching them cannot change connectivity.
    if ( lastVisited.isEmpty() )
    {
      return;
    }

    lastVisited.detach( GraphConnector.getGraph( this.connector ) );

    if ( !GraphConnectivity.isConnected( GraphConnector.getGraph( this.connector ) ) )
    {
      allOk = false;
    }

    // Reattaching leaves the graph as it was before the check.
    lastVisited.attach( GraphConnector.getGraph( this.connector ) );
  }

  /**
   * The marker only selects this package constructor and is otherwise unused.
   */
  SimpleConnectionHandler( GraphConnector connector, ConnectorMarker marker )
  {
    this( connector );
  }
}
