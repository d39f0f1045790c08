package app.graph;

import app.hierarchy.tree.HierarchyManager;
import app.layout.LayoutConfig;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.NodeSelection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Selects the children of the parents of the selected nodes (optionally descending
 * into nested groups) together with the edges between the collected nodes.
 */
public class ReachableNodeSelector extends SelectionTask {
  /**
   * Whether or not nested groups should be opened recursively: i.e. when
   * the contents of nested groups should be added to the selection.
   */
  private boolean recursive;
  
  /**
   * Creates a new instance of <code>ReachableNodeSelector</code> for the given graph.
   */
  public ReachableNodeSelector(final Graph2D graph) {
    // Uses the graph's own selection, with that selection's graph as base.
    this(graph, graph.getSelection());
  }

  /**
   * Creates a new instance of <code>ReachableNodeSelector</code> for the given graph
   * and the given selection.
   */
  public ReachableNodeSelector(final Graph2D graph, final NodeSelection selection) {
    this(graph, selection, (Graph2D)selection.getGraph());
  }

  /**
   * Creates a new instance of <code>ReachableNodeSelector</code> for the given graph,
   * the given selection and the graph of the selection.
   */
  public ReachableNodeSelector(final Graph2D graph, final NodeSelection selection, final Graph2D base) {
      super(graph, selection, base);
  }

  public boolean isRecursive() {
    return recursive;
  }
  
  public void setRecursive(final boolean rec) {
    this.recursive = rec;
  }
  
  /**
   * No layout configuration, so execute runs no layout after selecting.
   */
  protected LayoutConfig createDefaultConfig() {
    return null;
  }
  
  protected void prepare() {
      // An empty selection or a missing tree model selects nothing.
      if (selectedNodes.isEmpty())
          return;
    final HierarchyManager model = getRootGraph().getGroupManager();
    if (model == null)
        return;
    final Set set = new HashSet();
    final Set traversed = new HashSet();
    
    if (recursive)
    {
        for(final Iterator it = selectedNodes.iterator(); it.hasNext();)
        {
            final Node root = (Node)it.next();
            final Node r = model.parentOf(root);
            // Collects all children of the selected node's parent, including the node itself.
            for (NodeCursor c = model.childrenOf(r); c.ok(); c.next())
            {
                final Node child = c.node();
                final List stack = new ArrayList();
                stack.add(child);
                while (!stack.isEmpty())
                {
                    final Node node = (Node) stack.remove(stack.size() - 1);
                    // A failed set.add skips nodes already seen, so each node is expanded at most
                    // once, and only group nodes are opened. Example: parent P with children A, B
                    // and group G holding C gives {A,B,G,C} here, and {A,B,G} without recursion.
                    if (set.add(node) && model.isGroupNode(node))
                    {
                        for (NodeCursor innerCursor = model.childrenOf(node); innerCursor.ok(); innerCursor.next())
                        {
                            stack.add(innerCursor.node());
                        }
                    }
                }
            }
        }        
    }
    else
        for (final Iterator it = selectedNodes.iterator(); it.hasNext();)
        {
            final Node entity = (Node) it.next();
            final Node globalRootNode = model.parentOf(entity);
            for (NodeCursor sc = model.childrenOf(globalRootNode); sc.ok(); sc.next())
            {
                set.add(sc.node());
            }
        }
    
    // Drops a null entry if one entered the set.
    set.remove(null);
    // collect the edges whose both ends were collected
    for(final Iterator it = set.iterator(); it.hasNext();)
    {
        final Node entity = (Node)it.next();
        final EdgeCursor ec = entity.edges();
        while (ec.ok())
        {
            final Edge edge = ec.edge();
            final Node other = edge.opposite(entity);
            // An edge is kept only when both ends were collected. It is reached from both ends,
            // but the set stores it once; a self-loop also qualifies.
            if (set.contains(other))
            {
                traversed.add(edge);
            }
            ec.next();
        }
    }
    selector.select(set,traversed);    
  }


}
