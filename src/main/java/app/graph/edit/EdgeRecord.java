package app.graph.edit;

import app.reflect.Node2;

class EdgeRecord
{

  Node2 label;

  int index;

  private EdgeRecord()
  {
  }

  /**
   * The marker only selects this package constructor. The fields start as null and 0.
   */
  EdgeRecord( ProbeMarker marker )
  {
    this();
  }
}
