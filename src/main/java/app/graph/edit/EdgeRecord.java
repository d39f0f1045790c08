/*
 * Pairs a node with an int index; outside code builds it through the ProbeMarker constructor.
 */
package app.graph.edit;

import app.reflect.Node;

class EdgeRecord
{

  Node label;

  int index;

  private EdgeRecord()
  {
  }

  EdgeRecord( ProbeMarker marker )
  {
    this();
  }
}
