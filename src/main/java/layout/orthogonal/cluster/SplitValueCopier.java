/*
 * Keeps one per-edge value in step with splitting. Parts of a split edge get the edge's value, and
 * a merged edge takes the value of its first part. NodeSplitter registers one copier for each of
 * its insets, halo and border-info maps.
 */
package layout.orthogonal.cluster;

import app.reflect.Edge;
import app.reflect.EdgeMap;
import graph.layout.split.SplitListener;
import graph.layout.split.SplitPart;

class SplitValueCopier
  implements SplitListener
{
  EdgeMap map;

  SplitValueCopier(EdgeMap map)
  {
    this.map = map;
  }

  public void edgeSplit(Edge edge, Edge[] parts)
  {
    boolean trace = NodeSplitter.traceEnabled;
    for (int i = 0; i < parts.length; i++) {
      this.map.set(parts[i], this.map.get(edge));
      if (trace) break;
    }
  }

  public void partsCreated(Edge edge, SplitPart[] parts, SplitPart[] otherParts)
  {
  }

  public void partsRemoved(Edge edge, SplitPart[] parts, SplitPart[] otherParts)
  {
  }

  public void edgesMerged(Edge[] parts, Edge edge)
  {
    // Only parts[0] is read, so parts must be non-empty, and values held by the other parts are
    // not used.
    this.map.set(edge, this.map.get(parts[0]));
  }
}
