package app.graph.edit;

import app.reflect.Edge;
import app.reflect.EdgeList;
import util.SortUtil;

import java.util.Comparator;

/**
 *  Orders edges by their position in the given edge list.
 */
class EdgeIndexComparator
  implements Comparator
{

  private EdgeList edges;

  /**
   * Creates a new comparator instance for the given edge list.
   * @param edges
   */
  EdgeIndexComparator( EdgeList edges )
  {
    this.edges = edges;
  }

  /**
   * Edges sort by their position in the list given to the constructor. Each comparison costs two
   * indexOf lookups.
   */
  public int compare( Object o1, Object o2 )
  {
    Edge e1 = (Edge) o1;
    Edge e2 = (Edge) o2;
    return SortUtil.compare( edges.indexOf( e1 ), edges.indexOf( e2 ) );
  }
}
