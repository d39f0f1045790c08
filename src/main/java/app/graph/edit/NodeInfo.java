package app.graph.edit;

import app.reflect.EdgeList;

/**
 *  The lists and the status a GraphStateTracker keeps for one node.
 */
class NodeInfo
{

  EdgeList firstSet, secondSet, secondaryList;

  int status;

  NodeInfo( ProbeMarker marker )
  {
  }
}
