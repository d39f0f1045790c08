package app.graph.edit;

import app.graph.layout.hierarchy.tree.TreeElement;
import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeVisitor;

/**
 *  The edges kept for one cluster, hidden from the graph and shown
 *  again together.
 */
class NodeData extends EdgeVisitor
  implements TreeElement
{

  void addEdge( Edge e )
  {
    add( e );
  }

  void detach( DataHandler graph )
  {
    for ( EdgeCursor ec = edges(); ec.ok(); ec.next() )
    {
      graph.hideEdge( ec.edge() );
    }
  }

  /**
   * Shows the hidden edges; the others are in the graph already.
   */
  void attach( DataHandler graph )
  {
    for ( EdgeCursor ec = edges(); ec.ok(); ec.next() )
    {
      if ( ec.edge().isHidden() )
      {
        graph.unhideEdge( ec.edge() );
      }
    }
  }
}
