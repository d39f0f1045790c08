/*
 * Priority queue of graph nodes supporting bulk insert from a layer, removal, polling and key
 * decrease.
 */
package app.pathfind;

import app.reflect.Layer;
import app.reflect.Node;

interface NodeQueue {
  void addAll(Layer layer);

  void insert(Node node);

  void remove(Node node);

  boolean isEmpty();

  Node poll();

  void decreaseKey(Node node, double priority);
}
