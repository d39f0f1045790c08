package app.graph.edit;

import app.reflect.Edge;
import app.reflect.ListCell;

/**
 *  The state a GraphStateTracker keeps for one edge.
 */
class EdgeState
{

  Object data;

  Edge partner;

  ListCell cell;

  Edge link;

  int count;

  boolean resolved, processed, dirty, visited, locked, active, flagged, marked;

  /**
   * The marker argument is not kept; all fields start at their defaults.
   */
  EdgeState( ProbeMarker marker )
  {
  }
}
