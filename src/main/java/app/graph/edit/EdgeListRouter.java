/*
 * Hands optimization contexts, kept per edge as lists in the edge map given at construction, to
 * the routing process. initialize collects the contexts of every graph edge into contexts,
 * registers this router with the state and computes the order. processSubgraph instead moves each
 * edge's contexts onto the edges of its child list from a GraphStateTracker, sorted by side. Both
 * calls store a fresh node map under dataKey on the graph and take the label model from the first
 * edge that has both contexts and labels.
 */
package app.graph.edit;

import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.graph.OptimizationContext;
import app.graph.layout.support.AbstractEdgeRouter;
import app.graph.routing.RoutingState;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.EdgeList;

import java.util.ArrayList;
import java.util.Iterator;

public class EdgeListRouter extends AbstractEdgeRouter
{

  /**
   * Sole constructor.
   * @param edgeLists an edge map that associates a list of optimization contexts with an edge.
   */
  public EdgeListRouter( EdgeMap edgeLists )
  {
    // Values are read as ArrayList of OptimizationContext, and null or empty lists are skipped.
    // splitEdgeList writes new lists for child edges back into this same map.
    this.edgeLists = edgeLists;
  }

  public void initialize( RoutingState state, DataProvider dp, int mode )
  {
    boolean flag = GraphStateTracker.strictMode;

    routingState = state;
    this.mode = mode;
    graph = (LayoutGraph) state.getGraph();
    nodeMap = graph.createNodeMap();
    // Reset so the model comes only from edges seen in this call; it stays null if no edge with
    // contexts has a label.
    model = null;

    graph.addDataProvider( dataKey, nodeMap );

    Edge e;

    for ( EdgeCursor ec = graph.edges(); ec.ok(); ec.next() )
    {
      e = ec.edge();
      ArrayList contextList = (ArrayList) edgeLists.get( e );

      if ( flag )
      {
        return;
      }

      if ( ( contextList != null ) && ( contextList.size() > 0 ) )
      {
        contexts.addAll( contextList );

        if ( model == null )
        {
          EdgeLabel[] labels = graph.getEdgeLabels( e );

          if ( labels != null && labels.length > 0 )
          {
            model = labels[0].getModel();
          }
        }
      }

      if ( flag )
      {
        break;
      }
    }

    state.setRouter( this );
    // Runs last, once contexts holds the lists of all edges.
    order = computeOrder();
  }

  /**
   *  Passes the context lists of the given edges on to the edges of
   *  their child lists.
   */
  public void processSubgraph( GraphStateTracker tracker,
      RoutingState state, DataProvider dp, EdgeList subgraphEdges )
  {
    boolean flag = GraphStateTracker.strictMode;

    routingState = state;
    graph = (LayoutGraph) state.getGraph();

    // Releases the map from the previous call before the new one replaces it under dataKey.
    if ( nodeMap != null )
    {
      graph.disposeNodeMap( nodeMap );
    }

    nodeMap = graph.createNodeMap();
    model = null;

    graph.addDataProvider( dataKey, nodeMap );

    Edge e;

    for ( EdgeCursor ec = subgraphEdges.edges(); ec.ok(); ec.next() )
    {
      e = ec.edge();
      ArrayList contextList = (ArrayList) edgeLists.get( e );

      if ( flag )
      {
        return;
      }

      if ( ( contextList != null ) && !contextList.isEmpty() )
      {
        EdgeList childList = tracker.getChildList( e );

        if ( childList != null )
        {
          // For a dirty edge, processed edges are removed from the tracker's child list itself, so
          // they receive no contexts now or later.
          if ( tracker.isDirty( e ) )
          {
            removeProcessedEdges( childList, tracker );
          }
          // Array order decides which child edges count as first, last and middle in
          // splitEdgeList.
          Edge[] edges = childList.toEdgeArray();
          splitEdgeList( e, edges );
        }

        if ( model == null )
        {
          EdgeLabel[] labels = graph.getEdgeLabels( e );

          if ( labels != null && labels.length > 0 )
          {
            model = labels[0].getModel();
          }
        }
      }

      if ( flag )
      {
        break;
      }
    }

    state.setRouter( this );
  }

  /**
   * Removes the processed edges from the given list.
   * @param list
   * @param tracker
   */
  private void removeProcessedEdges(EdgeList list, GraphStateTracker tracker)
  {
    boolean flag = GraphStateTracker.strictMode;

    for ( EdgeCursor ec = list.edges(); ec.ok(); ec.next() )
    {
      if ( tracker.isProcessed( ec.edge() ) )
      {
        list.removeAt( ec );
      }

      if ( flag )
      {
        break;
      }
    }
  }

  /**
   * Distributes the contexts of the given edge by their side to the
   * first, the last and the middle edge of the given array.
   * @param e
   * @param edges
   */
  private void splitEdgeList(Edge e, Edge[] edges)
  {
    boolean flag = GraphStateTracker.strictMode;

    ArrayList contextList = (ArrayList) edgeLists.get( e );

    if ( ( contextList == null ) || contextList.isEmpty() )
    {
      return;
    }

    if ( edges.length != 0 )
    {
      if ( edges.length == 1 )
      {
        // A single child edge gets the very list object of e, shared rather than copied.
        edgeLists.set( edges[0], contextList );
        if ( !flag )
        {
          return;
        }
      }

      ArrayList left = new ArrayList();
      ArrayList right = new ArrayList();
      ArrayList top = new ArrayList();

      for ( Iterator it = contextList.iterator(); it.hasNext(); )
      {
        OptimizationContext context = (OptimizationContext) it.next();

        int side = context.getConstraint().getSide();

        // Side 1 goes to left, side 2 to right, and any other side to top.
        if ( side == 1 )
        {
          left.add( context );
          if ( !flag )
          {
            continue;
          }
        }

        if ( side == 2 )
        {
          right.add( context );
          if ( !flag )
          {
            continue;
          }
        }

        top.add( context );
      }

      // Example: contexts L (side 1), R (side 2) and T (any other side) give edges[0] the list [L]
      // and edges[1] the list [T, R].
      if ( edges.length == 2 )
      {
        edgeLists.set( edges[0], left );
        top.addAll( right );
        edgeLists.set( edges[1], top );
      }
      else
      {
        Edge leftEdge = edges[0];
        Edge rightEdge = edges[edges.length - 1];
        // Middle index (n+1)/2-1 uses integer division: n=3 gives 1, n=4 gives 1 and n=5 gives 2,
        // so for n of 3 or more it never equals the first or last index.
        Edge topEdge = edges[( edges.length + 1 ) / 2 - 1];
        edgeLists.set( leftEdge, left );
        edgeLists.set( rightEdge, right );
        edgeLists.set( topEdge, top );
      }
    }

  }
}
