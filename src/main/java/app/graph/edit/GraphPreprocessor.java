package app.graph.edit;

import app.reflect.EdgeList;

/**
 *  Prepares the graph of a tracker before its faces are built.
 */
public interface GraphPreprocessor
{

  /**
   * May hide edges of the tracker's graph; getHiddenEdges lists them afterwards.
   */
  void preprocess( GraphStateTracker tracker );

  /**
   * The edges the last run took out of the graph.
   */
  EdgeList getHiddenEdges();
}
