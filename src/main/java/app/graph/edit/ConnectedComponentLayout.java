package app.graph.edit;

import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeVisitor;

public class ConnectedComponentLayout
  implements GraphPreprocessor
{

  /**
   * Holds the edges hidden by the last computeComponents call; getNodes returns this list.
   */
  private EdgeVisitor each;

  private DataHandler graph;

  /**
   * Creates a new layout.
   */
  public ConnectedComponentLayout()
  {
    each = new EdgeVisitor();
  }

  public EdgeVisitor getNodes()
  {
    return each;
  }

  /**
   *  Hides the edges selected by the classifier and creates mirror
   *  edges for the edges it reports as reversed.
   */
  public void computeComponents( GraphStateTracker tracker )
  {
    boolean _dbf = GraphStateTracker.strictMode;

    graph = tracker.getGraph();
    // Cleared so the list reflects only the latest run.
    each.clear();

    EdgeClassifier s = new EdgeClassifier( tracker.getGraph(), tracker.getOwner() );
    s.run();
    each.addAll( s.getHiddenEdges() );

    EdgeCursor d = each.edges();

    while ( d.ok() )
    {
      Edge c = d.edge();
      graph.hideEdge( c );
      d.next();
      if ( _dbf )
      {
        break;
      }
    }

    d = s.getReversedEdges().edges();

    while ( d.ok() )
    {
      // Mirrors are created after hiding, and only for the edges the classifier reports as
      // reversed.
      tracker.createMirrorEdge( d.edge() );
      d.next();
      if ( _dbf )
      {
        return;
      }
      
      if ( _dbf )
      {
        break;
      }
    }

    // Disposed last because the reversed-edge list is read from the classifier.
    s.dispose();
  }
}
