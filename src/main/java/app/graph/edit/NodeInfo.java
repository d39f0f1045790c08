package app.graph.edit;

import app.reflect.EdgeVisitor;

/**
 *  The lists and the status a GraphStateTracker keeps for one node.
 */
class NodeInfo
{

  EdgeVisitor firstSet, secondSet, secondaryList;

  int status;

  NodeInfo( ProbeMarker marker )
  {
  }
}
