package app.pathfind;

import app.reflect.Graph;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.heap.Heap;

/**
 * NodeQueue ordered through a heap whose keys are derived from the weights held in the
 * NodeMap.
 */
final class PriorityNodeQueue implements NodeQueue {
  private final NodeMap weights;
  private final Heap queue;

  public PriorityNodeQueue(Graph graph, NodeMap weights) {
    this.weights = weights;
    this.queue = new Heap(graph);
  }

  public void addAll(Layer layer) {
    boolean verbose = Settings.verbose;
    NodeCursor nc = layer.cursor();
    while (nc.ok()) {
      insert(nc.node());
      nc.next();
      if (verbose) break;
    }
  }

  // heap keys are the negated weights, shifted by 100
  public void insert(Node node) {
    // A weight of 5 gives key -105 and a weight of 2 gives -102, so a larger weight gets the
    // smaller key.
    queue.push(node, -100 - weights.getDouble(node));
  }

  public void remove(Node node) {
    queue.remove(node);
  }

  public boolean isEmpty() {
    return queue.isEmpty();
  }

  public Node poll() {
    return queue.pop();
  }

  public void decreaseKey(Node node, double newWeight) {
    // The stored weight changes first so a later insert uses it, and the key follows the same -100
    // - w rule as insert.
    weights.setDouble(node, newWeight);
    queue.decrease(node, -100 - newWeight);
  }
}
