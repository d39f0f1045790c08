package app.graph.edit;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;

public class ClusterEdgePreprocessor
  implements GraphPreprocessor
{

  /**
   * Holds the edges hidden by the last preprocess call; getHiddenEdges returns this list.
   */
  private EdgeList hiddenEdges;

  /**
   * The graph of the last preprocess call.
   */
  private Graph graph;

  /**
   * Creates a new preprocessor.
   */
  public ClusterEdgePreprocessor()
  {
    hiddenEdges = new EdgeList();
  }

  public EdgeList getHiddenEdges()
  {
    return hiddenEdges;
  }

  /**
   *  Hides the edges selected by the classifier and creates mirror
   *  edges for the edges it reports as reversed.
   */
  public void preprocess( GraphStateTracker tracker )
  {
    boolean flag = GraphStateTracker.strictMode;

    graph = tracker.getGraph();
    // Cleared so the list reflects only the latest run.
    hiddenEdges.clear();

    EdgeClassifier classifier = new EdgeClassifier( tracker.getGraph(), tracker.getOwner() );
    classifier.run();
    // Copied out because dispose clears the classifier's own lists; this copy survives it.
    hiddenEdges.addAll( classifier.getHiddenEdges() );

    EdgeCursor cursor = hiddenEdges.edges();

    while ( cursor.ok() )
    {
      Edge edge = cursor.edge();
      // Hidden in the graph only; the edge stays in hiddenEdges.
      graph.hideEdge( edge );
      cursor.next();
      if ( flag )
      {
        break;
      }
    }

    // The reversed list must be read before dispose clears it.
    cursor = classifier.getReversedEdges().edges();

    while ( cursor.ok() )
    {
      // Mirrors are created after hiding, and only for the edges the classifier reports as
      // reversed.
      tracker.createMirrorEdge( cursor.edge() );
      cursor.next();
      if ( flag )
      {
        return;
      }
      
      if ( flag )
      {
        break;
      }
    }

    // Disposed last because the reversed-edge list is read from the classifier.
    classifier.dispose();
  }
}
