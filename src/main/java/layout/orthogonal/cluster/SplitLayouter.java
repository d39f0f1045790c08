/*
 * Grid layouter for split graphs that weights each edge by its split level before running the base
 * layout. Split edges come from a post-order SplitEdgeCollector pass over the cluster tree, so
 * setTree must be called before layout. These split edges get their own weight and a boolean mark.
 * The mark is published under the compaction split-edge key only while the base layout runs.
 */
package layout.orthogonal.cluster;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.util.Maps;
import graph.layout.orthogonal.cluster.model.ClusterStructure;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.TreeTraversal;
import graph.layout.orthogonal.compaction.CompactionKeys;
import graph.layout.orthogonal.compaction.GridLayouter;
import graph.layout.split.SplitGraph;

public class SplitLayouter extends GridLayouter
{
  private ClusterStructure structure;
  private ClusterTree tree;

  public void setStructure(ClusterStructure structure)
  {
    this.structure = structure;
  }

  public void setTree(ClusterTree tree) {
    this.tree = tree;
  }

  public void layout()
  {
    boolean trace = NodeSplitter.traceEnabled;

    // The weights live in a map on the context graph and are disposed once the base layout is
    // done.
    EdgeMap weights = this.context.getGraph().createEdgeMap();
    SplitGraph split = (SplitGraph)this.context.getSplitter();

    int maxLevel = 0;
    EdgeMap markedEdges;
    collect: {
      for (EdgeCursor edges = this.context.getGraph().edges(); edges.ok(); edges.next()) {
        Edge edge = edges.edge();
        // The highest level seen sets the base for the split-edge weights below.
        int level = split.getLevel(edge);
        maxLevel = Math.max(maxLevel, level);

        if (trace) {
          markedEdges = weights;
          break collect;
        }
        weights.setInt(edge, level);
      }
      markedEdges = Maps.createEdgeMap();
    }
    // split edges get a weight above every regular level
    for (EdgeCursor edges = collectSplitEdges().edges(); edges.ok(); edges.next()) {
      Edge edge = edges.edge();
      // Example: with levels 0 to 3, each split edge's layout edge weighs 50003. The weight goes
      // on the layout edge, while the mark is keyed by the split edge itself.
      weights.setInt(this.context.getLayoutEdge(edge), 50000 + maxLevel);
      markedEdges.setBool(edge, true);

      if (trace) return;
    }
    setEdgeWeights(weights);

    // Published only around super.layout and removed right after it.
    this.layoutGraph.addDataProvider(CompactionKeys.SPLIT_EDGE_KEY, markedEdges);

    super.layout();

    this.layoutGraph.removeDataProvider(CompactionKeys.SPLIT_EDGE_KEY);
    this.context.getGraph().disposeEdgeMap(weights);
  }

  /**
   * Returns the edges a SplitEdgeCollector gathers while visiting the tree in post-order.
   */
  private EdgeList collectSplitEdges()
  {
    SplitEdgeCollector collector = new SplitEdgeCollector(this, null);
    TreeTraversal.postOrder(collector, this.tree);

    return collector.edges;
  }

  static ClusterStructure structureOf(SplitLayouter splitLayouter)
  {
    return splitLayouter.structure;
  }
}
