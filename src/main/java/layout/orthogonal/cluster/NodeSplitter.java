/*
 * Turns a clustered graph into a split graph for orthogonal layout and later reverses that.
 * splitNodes prepares the cluster structure and runs a post-order SplitVisitor over the cluster
 * tree. It then builds a SplitGraph, registers its split edges and nodes, and splits it. Finally
 * it attaches listeners that carry per-edge insets, halo and border info over to split parts.
 * restoreGraph must follow splitNodes: it detaches the maps and listeners, unsplits and disposes
 * the split graph, and then has EdgePortAssigner write the geometry back.
 */
package layout.orthogonal.cluster;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import graph.layout.NodeHalo;
import app.layout.grouping.GroupKeys;
import graph.layout.orthogonal.cluster.model.ClusterPreparation;
import graph.layout.orthogonal.cluster.model.ClusterStructure;
import graph.layout.orthogonal.cluster.tree.ClusterTree;
import graph.layout.orthogonal.cluster.tree.GroupTreeNode;
import graph.layout.orthogonal.cluster.tree.TreeTraversal;
import graph.layout.orthogonal.shape.Splitter;
import graph.layout.split.SplitGraph;
import graph.layout.split.SplitListener;
import app.util.Maps;

public class NodeSplitter implements Splitter
{
  /**
   * SplitSizing reads these three keys by the same literal strings, so a change here must be
   * mirrored there.
   */
  public static final String insetsKey = "y.layout.orthogonal.cluster.NodeSplitter.INSETS_KEY";
  public static final String haloKey = "y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY";
  public static final String borderInfoKey = "y.layout.orthogonal.cluster.NodeSplitter.BORDER_INFO_KEY";

  private ClusterStructure structure;
  private Graph graph;
  private ClusterTree tree;
  private EdgeList layoutEdges;
  private SplitGraph result;
  /**
   * Node insets and halos as found on the graph; the edge map for each is created only when it is
   * present.
   */
  private DataProvider insetsMap;
  private DataProvider haloMap;
  private EdgeMap insetsEdgeMap;
  private EdgeMap haloEdgeMap;
  /**
   * Holds the group node of each border edge; SplitSizing uses it to collect the border edges of
   * each group.
   */
  private EdgeMap borderInfoMap;
  private SplitListener insetsListener;
  private SplitListener haloListener;
  private SplitListener borderInfoListener;
  /**
   * Optional outside listener, attached after splitting and detached in restoreGraph.
   */
  private SplitListener splitObserver;
  public static boolean traceEnabled;

  /**
   * Registers its edge maps on the graph at construction, so restoreGraph must run to remove them.
   * The insets and halo maps exist only when the graph already offers node insets or halos.
   */
  public NodeSplitter(ClusterStructure structure, EdgeList layoutEdges)
  {
    this.structure = structure;
    this.layoutEdges = layoutEdges;

    this.graph = structure.getGraph();

    this.insetsMap = this.graph.getDataProvider(GroupKeys.INSETS_KEY);

    if (this.insetsMap != null) {
      this.insetsEdgeMap = this.graph.createEdgeMap();
      this.graph.addDataProvider("y.layout.orthogonal.cluster.NodeSplitter.INSETS_KEY", this.insetsEdgeMap);
    }

    this.haloMap = this.graph.getDataProvider(NodeHalo.DP_KEY);

    if (this.haloMap != null) {
      // This map comes from Maps rather than from the graph, which is why restoreGraph only drops
      // it instead of disposing it through the graph.
      this.haloEdgeMap = Maps.createEdgeMap();
      this.graph.addDataProvider("y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY", this.haloEdgeMap);
    }

    // Always registered, unlike insets and halos, because every split gives its border edges
    // their group in it.
    this.borderInfoMap = this.graph.createEdgeMap();
    this.graph.addDataProvider("y.layout.orthogonal.cluster.NodeSplitter.BORDER_INFO_KEY", this.borderInfoMap);

    this.tree = structure.getTree();
  }

  public void setSplitObserver(SplitListener observer)
  {
    this.splitObserver = observer;
  }

  public void setSplitGraph(SplitGraph splitGraph)
  {
  }

  public void setMode(int mode)
  {
  }

  /**
   * Must run before getResult or restoreGraph, since both rely on the split graph built here.
   */
  public void splitNodes()
  {
    boolean trace = traceEnabled;

    // The cluster preparation and prepare() run before the SplitVisitor pass, and complete() runs
    // after it, before the graph is wrapped.
    ClusterPreparation.apply(this.structure, this.layoutEdges);

    this.structure.prepare();

    TreeTraversal.postOrder(new SplitVisitor(this, null), this.tree);

    this.structure.complete();
    this.result = new SplitGraph(this.structure.getGraph());
    this.result.setSplitInfo(this.structure.getContext().getSplitInfo());
    // Every edge is mapped back to its original edge, but only edges the structure marks as split
    // edges are registered for splitting.
    for (EdgeCursor edges = this.structure.getGraph().edges(); edges.ok(); edges.next()) {
      Edge edge = edges.edge();
      Edge originalEdge = this.structure.getOriginalEdge(edge);
      this.result.mapEdge(edge, originalEdge);
      if (trace) {
        break;
      }
      if (this.structure.isSplitEdge(edge)) {
        this.result.addSplitEdge(edge);
      }
    }
    Object firstChild;
    splitting: {
      for (NodeCursor nodes = this.graph.nodes(); nodes.ok(); nodes.next()) {
        Node node = nodes.node();
        if (trace) {
          firstChild = this.structure;
          break splitting;
        }
        // Both group nodes and nodes that the structure marks as split are registered for
        // splitting.
        if (this.structure.isGroupNode(node) || this.structure.isSplitNode(node))
        {
          this.result.addSplitNode(node);
        }
      }
      // The listeners are attached only after split() returns.
      this.result.split();
      if (this.splitObserver != null)
        this.result.addSplitListener(this.splitObserver);
      // the insets and halos of a split node are passed on to its parts
      if (this.insetsEdgeMap != null) {
        this.insetsListener = new SplitValueCopier(this.insetsEdgeMap);
        this.result.addSplitListener(this.insetsListener);
      }
      if (this.haloEdgeMap != null) {
        this.haloListener = new SplitValueCopier(this.haloEdgeMap);
        this.result.addSplitListener(this.haloListener);
      }
      this.borderInfoListener = new SplitValueCopier(this.borderInfoMap);
      this.result.addSplitListener(this.borderInfoListener);

      firstChild = this.tree.getRoot().getChildren().first();
    }

    // The split root is the root of the first connecting edge of the group under the tree root's
    // first child. That group must have at least one connecting edge.
    GroupTreeNode groupNode = (GroupTreeNode)firstChild;
    Edge firstEdge = this.structure.getConnectingEdges(groupNode.getNode()).edges().edge();
    this.result.setRoot(this.result.rootOf(firstEdge));

    if (Graph.tracing)
      traceEnabled = !trace;
  }

  public SplitGraph getResult() {
    return this.result;
  }

  /**
   * Reverses splitNodes in a fixed order. The maps and listeners come off first, then the split
   * graph is unsplit and disposed. Only then is the geometry assigned and the structure disposed.
   */
  public void restoreGraph() {
    if (this.insetsEdgeMap != null) {
      this.graph.removeDataProvider("y.layout.orthogonal.cluster.NodeSplitter.INSETS_KEY");
      this.graph.disposeEdgeMap(this.insetsEdgeMap);
    }

    if (this.insetsListener != null) {
      this.result.removeSplitListener(this.insetsListener);
    }

    if (this.splitObserver != null) {
      this.result.removeSplitListener(this.splitObserver);
    }

    if (this.haloEdgeMap != null) {
      this.graph.removeDataProvider("y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY");
      this.haloEdgeMap = null;
    }

    if (this.haloListener != null) {
      this.result.removeSplitListener(this.haloListener);
    }

    this.graph.removeDataProvider("y.layout.orthogonal.cluster.NodeSplitter.BORDER_INFO_KEY");
    this.graph.disposeEdgeMap(this.borderInfoMap);
    this.result.removeSplitListener(this.borderInfoListener);

    this.result.unsplit();
    this.result.dispose();

    // Runs after unsplit, so the ports and bends are set on the restored edges.
    EdgePortAssigner.apply(this.structure, this.layoutEdges);
    // The border nodes, border edges and pieces go once the original edges have their points.
    this.structure.dispose();
  }

  /**
   * Package-level accessors that expose the splitter's state to helpers in this package.
   */
  static ClusterStructure getStructure(NodeSplitter splitter)
  {
    return splitter.structure;
  }

  static Graph getGraph(NodeSplitter splitter)
  {
    return splitter.graph;
  }

  static DataProvider getInsetsMap(NodeSplitter splitter)
  {
    return splitter.insetsMap;
  }

  static DataProvider getHaloMap(NodeSplitter splitter)
  {
    return splitter.haloMap;
  }

  static EdgeMap getInsetsEdgeMap(NodeSplitter splitter)
  {
    return splitter.insetsEdgeMap;
  }

  static EdgeMap getHaloEdgeMap(NodeSplitter splitter)
  {
    return splitter.haloEdgeMap;
  }

  static EdgeMap getBorderInfoMap(NodeSplitter splitter)
  {
    return splitter.borderInfoMap;
  }
}
