package app.graph.edit;

import app.layout.LayoutGraph;
import app.graph.layout.hierarchy.tree.HierarchyNode;
import app.graph.layout.hierarchy.tree.MetaNode;
import app.graph.layout.hierarchy.tree.NodeHierarchy;
import app.graph.routing.Route;
import app.graph.routing.RouteListener;
import app.graph.routing.RouteOrdering;
import app.graph.routing.RoutingState;
import app.reflect.DataHandler;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDoubleMap;
import app.reflect.EdgeVisitor;
import app.reflect.ListCell;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIndexMap;

/**
 *  Associates state with the objects of a graph: flags, counters,
 *  lists and links per edge, and two edge lists, a secondary list
 *  and a status per node.
 */
public class GraphStateTracker
{

  /**
   * Shared by all instances; each method of this package reads it once on entry.
   */
  public static boolean strictMode;

  DataHandler graph;

  private NodeHierarchy owner;

  private NodeIndexMap nodeInfo;

  private EdgeDoubleMap nodeStates;

  /**
   * Passed to buildRoute in splitEdge and registered on the state by attachListener.
   */
  private final RouteListener listener = new TrackerListener( this );

  /**
   * This stays null until setState, and every method that delegates to the state needs it set
   * first.
   */
  RoutingState state;

  /**
   * Creates a new tracker.
   * @param graph
   * @param owner
   */
  public GraphStateTracker( LayoutGraph graph, NodeHierarchy owner )
  {
    this.graph = graph;
    this.owner = owner;
    nodeInfo = graph.createNodeMap();
    nodeStates = graph.createEdgeMap();
  }

  public void setState( RoutingState state )
  {
    this.state = state;
  }

  /**
   * Disposes both maps created in the constructor. The per-edge and per-node accessors depend on
   * them.
   */
  public void registerMaps()
  {
    graph.disposeNodeMap( nodeInfo );
    graph.disposeEdgeMap( nodeStates );
  }

  public NodeHierarchy getOwner()
  {
    return owner;
  }

  public RoutingState getState()
  {
    return state;
  }

  public DataHandler getGraph()
  {
    return graph;
  }

  public boolean isHidden( Edge e )
  {
    return state.isHidden( e );
  }

  public void setHidden( Edge e, boolean hidden )
  {
    state.setHidden( e, hidden );
  }

  public Route getRouteFor( Edge e )
  {
    return state.getRoute( e );
  }

  public Edge getOpposite( Edge e )
  {
    return state.getOpposite( e );
  }

  public void setParent( Edge e, Edge f )
  {
    state.setParent( e, f );
  }

  public RouteOrdering getOrdering()
  {
    return state.getOrdering();
  }

  public void attachListener()
  {
    state.addListener( listener );
  }

  /**
   * setChildList, setAlias and setBucket all write the same data field, and each call overwrites
   * what the others stored. The active, flagged and marked flags decide which getter returns it.
   */
  public void setChildList( Edge e, EdgeVisitor list )
  {
    if ( list == null )
    {
      setActive( e, false );
      if ( strictMode )
      {
        setActive( e, true );
      }
    }
    else
    {
      setActive( e, true );
    }

    getNodeState( e ).data = list;
  }

  /**
   * A hidden edge is read through its opposite, but the setters do not redirect, so state must be
   * stored on the visible edge.
   */
  public EdgeVisitor getChildList( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    if ( !isActive( e ) )
    {
      return null;
    }
    else
    {
      return (EdgeVisitor) getNodeState( e ).data;
    }
  }

  public void setPartner( Edge e, Edge f )
  {
    getNodeState( e ).partner = f;
  }

  public Edge getPartner( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    return getNodeState( e ).partner;
  }

  public EdgeVisitor getPartnerChildList( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    Edge f = getPartner( e );

    if ( f != null )
    {
      return getChildList( f );
    }
    else
    {
      return null;
    }
  }

  public Edge getPrevious( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    // The cell is null until setRange. At either end of the list the neighbour is null.
    ListCell p = getNodeState( e ).cell;

    if ( p == null )
    {
      return null;
    }
    else
    {
      p = p.previous();
      return ( p != null ) ? (Edge) p.getInfo() : null;
    }
  }

  public Edge getNext( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    ListCell p = getNodeState( e ).cell;

    if ( p == null )
    {
      return null;
    }
    else
    {
      p = p.next();
      return ( p != null ) ? (Edge) p.getInfo() : null;
    }
  }

  public void setLink( Edge e, Edge f )
  {
    getNodeState( e ).link = f;
  }

  public Edge getLink( Edge e )
  {
    if ( state.isHidden( e ) )
    {
      e = state.getOpposite( e );
    }

    return getNodeState( e ).link;
  }

  public void setRange( Edge e, ListCell c )
  {
    getNodeState( e ).cell = c;
  }

  public ListCell getRange( Edge e )
  {
    return getNodeState( e ).cell;
  }

  /**
   * The mirror runs from e's target to e's source. It becomes e's parent and is marked as a mirror
   * in the state.
   */
  public Edge createMirrorEdge( Edge e )
  {
    state.getOpposite( e );

    Edge mirror = graph.createEdge( e.target(), e.source() );

    state.setParent( e, mirror );
    state.markMirror( mirror );

    return mirror;
  }

  /**
   * Uses the target's first list when the target's tree node is the parent of the source's tree
   * node, otherwise its second list. The result is the edge cyclically before e's opposite. For
   * example, in the list [a, b, c] with the opposite at a, the result is c. The opposite must be
   * in that list.
   */
  public Edge computeTarget( Edge e )
  {
    MetaNode v = owner.getTreeNode( e.target() );
    HierarchyNode u = owner.getTreeNode( e.source() );
    Edge f = state.getOpposite( e );

    EdgeVisitor mirror;

    if ( v == u.getParent() )
    {
      mirror = getFirstSet( e.target() );
      if ( strictMode )
      {
        mirror = getSecondSet( e.target() );
      }
    }
    else
    {
      mirror = getSecondSet( e.target() );
    }

    return (Edge) mirror.cyclicPred( mirror.findCell( f ) ).getInfo();
  }

  public void markResolved( Edge e )
  {
    getNodeState( e ).resolved = true;
  }

  public boolean isResolved( Edge e )
  {
    return getNodeState( e ).resolved;
  }

  public void markProcessed( Edge e )
  {
    getNodeState( e ).processed = true;
  }

  public boolean isProcessed( Edge e )
  {
    return getNodeState( e ).processed;
  }

  public void markDirty( Edge e )
  {
    getNodeState( e ).dirty = true;
  }

  public boolean isDirty( Edge e )
  {
    return getNodeState( e ).dirty;
  }

  public void markVisited( Edge e )
  {
    getNodeState( e ).visited = true;
  }

  public boolean isVisited( Edge e )
  {
    return getNodeState( e ).visited;
  }

  public void markLocked( Edge e )
  {
    getNodeState( e ).locked = true;
  }

  public boolean isLocked( Edge e )
  {
    return getNodeState( e ).locked;
  }

  public void setActive( Edge e, boolean active )
  {
    getNodeState( e ).active = active;
  }

  public boolean isActive( Edge e )
  {
    return getNodeState( e ).active;
  }

  public void setFlagged( Edge e, boolean state )
  {
    getNodeState( e ).flagged = state;
  }

  public boolean isFlagged( Edge e )
  {
    return getNodeState( e ).flagged;
  }

  public void setAlias( Edge e, Edge a )
  {
    if ( a == null )
    {
      getNodeState( e ).flagged = false;
      if ( strictMode )
      {
        getNodeState( e ).flagged = true;
      }
    }
    else
    {
      getNodeState( e ).flagged = true;
    }

    getNodeState( e ).data = a;
  }

  public Edge getAlias( Edge e )
  {
    if ( !getNodeState( e ).flagged )
    {
      return null;
    }
    else
    {
      return (Edge) getNodeState( e ).data;
    }
  }

  public void setMarked( Edge e, boolean marked )
  {
    getNodeState( e ).marked = marked;
  }

  public boolean isMarked( Edge e )
  {
    return getNodeState( e ).marked;
  }

  public void setBucket( Edge e, EdgeVisitor list )
  {
    if ( list == null )
    {
      getNodeState( e ).marked = false;
      if ( strictMode )
      {
        getNodeState( e ).marked = true;
      }
    }
    else
    {
      getNodeState( e ).marked = true;
    }

    getNodeState( e ).data = list;
  }

  public EdgeVisitor getBucket( Edge e )
  {
    if ( !getNodeState( e ).marked )
    {
      return null;
    }
    else
    {
      return (EdgeVisitor) getNodeState( e ).data;
    }
  }

  public void incrementCount( Edge e )
  {
    getNodeState( e ).count++;
  }

  public void decrementCount( Edge e )
  {
    getNodeState( e ).count--;
  }

  public void setCount( Edge e, int c )
  {
    getNodeState( e ).count = c;
  }

  public int getCount( Edge e )
  {
    return getNodeState( e ).count;
  }

  /**
   * State is created and stored on first access, so getters never see a missing entry.
   */
  private EdgeState getNodeState( Edge e )
  {
    EdgeState nodeState = (EdgeState) nodeStates.get( e );

    if ( nodeState == null )
    {
      nodeState = createNodeState();
      nodeStates.set( e, nodeState );
    }

    return nodeState;
  }

  private EdgeState createNodeState()
  {
    return new EdgeState( null );
  }

  /**
   *  Auxiliary function for accessing the second 
   *  incidence list of a node.
   */
  public EdgeVisitor getSecondSet( Node v )
  {
    return getBlockInfo( v ).secondSet;
  }

  public void setSecondSet( Node v, EdgeVisitor set )
  {
    getBlockInfo( v ).secondSet = set;
  }

  public void removeFromSecondSet( Node v, Edge e )
  {
    getSecondSet( v ).remove( e );
  }

  public void copyInSecondSet( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getSecondSet( v );
    set.insertAfter( f, set.findCell( e ) );
  }

  public void addToSecondSet( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getSecondSet( v );
    set.insertBefore( f, set.findCell( e ) );
  }

  /**
   * f takes e's position and e leaves the list. addToSecondSet inserts before e instead, and
   * copyInSecondSet after e while keeping it.
   */
  public void moveInSecondSet( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getSecondSet( v );
    set.insertAfter( f, set.findCell( e ) );
    set.remove( e );
  }

  /**
   *  Auxiliary function for accessing the first 
   *  incidence list of a node.
   */
  public EdgeVisitor getFirstSet( Node v )
  {
    return getBlockInfo( v ).firstSet;
  }

  public void setFirstSet( Node v, EdgeVisitor set )
  {
    getBlockInfo( v ).firstSet = set;
  }

  public void removeFromFirstSet( Node v, Edge e )
  {
    getFirstSet( v ).remove( e );
  }

  public void copyInFirst( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getFirstSet( v );
    set.insertAfter( f, set.findCell( e ) );
  }

  public void transferFromFirst( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getFirstSet( v );
    set.insertBefore( f, set.findCell( e ) );
  }

  /**
   * This works on the first list: f takes e's place there.
   */
  public void transferFromSecond( Node v, Edge e, Edge f )
  {
    EdgeVisitor set = getFirstSet( v );
    set.insertAfter( f, set.findCell( e ) );
    set.remove( e );
  }

  /**
   *  Sets the status of the given node to open (1).
   */
  public void markStatusOpen( Node v )
  {
    getBlockInfo( v ).status = 1;
  }

  /**
   *  Returns whether the status of the given node is open (1).
   */
  public boolean isStatusOpen( Node v )
  {
    return getBlockInfo( v ).status == 1;
  }

  /**
   *  Returns whether the status of the given node is new (0).
   */
  public boolean isStatusNew( Node v )
  {
    return getBlockInfo( v ).status == 0;
  }

  /**
   *  Sets the status of the given node to done (2).
   */
  public void markStatusDone( Node v )
  {
    getBlockInfo( v ).status = 2;
  }

  /**
   *  Returns whether the status of the given node is done (2).
   */
  public boolean isStatusDone( Node v )
  {
    return getBlockInfo( v ).status == 2;
  }

  /**
   *  Auxiliary function for accessing the status of a node.
   */
  public int getStatus( Node v )
  {
    return getBlockInfo( v ).status;
  }

  /**
   *  Auxiliary function for accessing the secondary incidence
   *  list of a node.
   */
  public void setSecondaryList( Node v, EdgeVisitor set )
  {
    getBlockInfo( v ).secondaryList = set;
  }

  public EdgeVisitor getSecondaryList( Node v )
  {
    return getBlockInfo( v ).secondaryList;
  }

  /**
   * Node info is created on first access with two empty lists, status 0 and no secondary list.
   */
  private NodeInfo getBlockInfo( Node v )
  {
    NodeInfo data = (NodeInfo) nodeInfo.get( v );

    if ( data == null )
    {
      data = new NodeInfo( null );
      data.firstSet = new EdgeVisitor();
      data.secondSet = new EdgeVisitor();
      data.status = 0;
      data.secondaryList = null;
      nodeInfo.set( v, data );
    }

    return data;
  }

  /**
   *  Rebuilds the first and second edge lists of every node of the
   *  underlying graph.
   */
  public void refreshAll()
  {
    boolean _dbf = strictMode;

    NodeCursor nodes = graph.nodes();

    while ( nodes.ok() )
    {
      refreshEdgeLists( nodes.node() );
      nodes.next();

      if ( _dbf )
      {
        break;
      }
    }
  }

  /**
   *  Rebuilds the lists of the given node from its edges: an edge goes
   *  to the first list if the node's tree node is the parent of the
   *  tree node at the edge's target, otherwise to the second list.
   */
  public void refreshEdgeLists( Node w )
  {
    boolean _dbf = GraphStateTracker.strictMode;

    // Both lists are cleared first, so repeated calls rebuild rather than append.
    EdgeVisitor second = getSecondSet( w );
    second.clear();

    EdgeVisitor first = getFirstSet( w );
    first.clear();

    MetaNode v, vPrime;

    EdgeCursor incidence = w.edges();

    while ( incidence.ok() )
    {
      Node u = incidence.edge().target();

      vPrime = owner.getTreeNode( u );
      v = owner.getTreeNode( w );

      if ( v != vPrime.getParent() )
      {
        second.add( incidence.edge() );
        if ( _dbf )
        {
          first.add( incidence.edge() );
        }
      }
      else
      {
        first.add( incidence.edge() );
      }

      incidence.next();

      if ( _dbf )
      {
        break;
      }
    }
  }

  public void refreshOrder()
  {
    boolean _dbf = GraphStateTracker.strictMode;

    NodeCursor nodes = graph.nodes();

    while ( nodes.ok() )
    {
      sortEdgeLists( nodes.node() );
      nodes.next();

      if ( _dbf )
      {
        break;
      }
    }

  }

  /**
   *  Sorts the edges of the given node by their order in its first
   *  list followed by its second list.
   */
  public void sortEdgeLists( Node w )
  {
    // The edges are sorted by their position in this combined list. For example, first [a, b] and
    // second [c] give the order a, b, c.
    EdgeVisitor edges = new EdgeVisitor();
    edges.addAll( getFirstSet( w ).edges() );
    edges.addAll( getSecondSet( w ).edges() );
    w.sortEdges( new EdgeIndexComparator( edges ) );
  }

  /**
   * The route is dropped from the state before its two halves are built from e and from e's
   * opposite. Both builds share one visited array sized by the graph's edge count.
   */
  public Route[] splitEdge( Route route, Edge e )
  {
    state.routes.remove( route );

    Route[] routes = new Route[2];

    boolean[] visited = new boolean[graph.edgeCount()];
    routes[0] = state.buildRoute( e, listener, visited );

    Edge opposite = getOpposite( e );
    routes[1] = state.buildRoute( opposite, listener, visited );

    return routes;
  }

  /**
   *  Assigns a route to the edges next to the given edge in the
   *  second list of the given node and then splits the route of
   *  the given edge.
   */
  public Route[] rerouteEdge( Route route, Edge in, Node v )
  {
    boolean _dbf = GraphStateTracker.strictMode;

    Edge rev = in;

    // If in ends at v, its opposite is used instead when searching v's second list.
    if ( rev.target() == v )
    {
      rev = getOpposite( rev );
    }

    EdgeVisitor outgoing = getSecondSet( v );

    // revCell is the entry cyclically before rev, and beforeRev is two entries before revCell. For
    // example, in the list [a, b, c, d] with rev at d, revCell holds c and beforeRev is a.
    ListCell revCell = outgoing.cyclicPred( outgoing.findCell( rev ) );

    Edge opposite = getOpposite( (Edge) revCell.getInfo() );

    Edge beforeRev = (Edge) outgoing.cyclicPred( outgoing.cyclicPred( revCell ) ).getInfo();

    Edge next = null;
    Edge found;

    EdgeCursor er = route.edges();

    // The loop looks for the route edge running from beforeRev's target to opposite's source and
    // takes that edge's opposite. If nothing matches, the last edge examined is used.
    while ( true )
    {
      if ( er.ok() )
      {
        next = er.edge();
        found = next;

        if ( _dbf )
        {
          break;
        }

        if ( ( found.source() != beforeRev.target() )
          || ( next.target() != opposite.source() ) )
        {
          er.next();
          if ( !_dbf )
          {
            continue;
          }
        }
      }

      found = getOpposite( next );
      break;
    }

    Edge nextRev = found;
    Route routeRev = getRouteFor( nextRev );
    // The splice comes before the route is assigned to opposite and beforeRev, so both are
    // recorded on the spliced route.
    routeRev.splice( nextRev, opposite, beforeRev );
    state.setRoute( opposite, routeRev );
    state.setRoute( beforeRev, routeRev );

    Route[] splitRoutes = splitEdge( route, in );

    if ( DataHandler.debugMode )
    {
      strictMode = !_dbf;
    }

    return splitRoutes;
  }
}
