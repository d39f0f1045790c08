package app.pathfind;

import app.reflect.Layer;
import app.reflect.Node2;

/**
 * Queue of nodes whose priority can be lowered in place with decreaseKey.
 */
interface NodeQueue {
  void addAll(Layer layer);

  void insert(Node2 node);

  void remove(Node2 wrapper);

  boolean isEmpty();

  Node2 poll();

  void decreaseKey(Node2 wrapper, double priority);
}
