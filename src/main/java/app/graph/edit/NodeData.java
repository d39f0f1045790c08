package app.graph.edit;

import app.graph.layout.hierarchy.tree.TreeElement;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;

/**
 *  The edges kept for one cluster: attached to it, they are hidden from
 *  the graph; detached, they are shown in it again.
 */
class NodeData extends EdgeList
  implements TreeElement
{

  void addEdge( Edge e )
  {
    add( e );
  }

  /**
   * Hides every edge in the list, whether or not it is hidden already.
   */
  void attach( Graph graph )
  {
    for ( EdgeCursor ec = edges(); ec.ok(); ec.next() )
    {
      graph.hideEdge( ec.edge() );
    }
  }

  /**
   * Shows the hidden edges; the others are in the graph already.
   */
  void detach( Graph graph )
  {
    for ( EdgeCursor ec = edges(); ec.ok(); ec.next() )
    {
      // Only hidden edges are unhidden, so an edge already shown is left alone.
      if ( ec.edge().isHidden() )
      {
        graph.unhideEdge( ec.edge() );
      }
    }
  }
}
