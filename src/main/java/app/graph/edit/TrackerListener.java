package app.graph.edit;

import app.graph.routing.RouteListener;

/**
 *  The listener a GraphStateTracker registers on its routing state.
 */
class TrackerListener
  implements RouteListener
{

  /**
   * The tracker argument is not kept.
   */
  TrackerListener( GraphStateTracker tracker )
  {
  }
}
