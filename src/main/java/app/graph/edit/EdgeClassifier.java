package app.graph.edit;

import app.graph.layout.hierarchy.tree.MetaNode;
import app.graph.layout.hierarchy.tree.NodeHierarchy;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.Graph;

/**
 *  Sorts the edges of a clustered graph by the tree nodes of their ends.
 *  An edge from a node up to the node of its cluster is reversed; a loop,
 *  and an edge whose ends are neither siblings nor cluster and member,
 *  is to be hidden. The other edges stay as they are.
 */
class EdgeClassifier
{

  private final Graph graph;

  private final NodeHierarchy owner;

  private final EdgeList hidden = new EdgeList();

  private final EdgeList reversed = new EdgeList();

  EdgeClassifier( Graph graph, NodeHierarchy owner )
  {
    this.graph = graph;
    this.owner = owner;
  }

  void run()
  {
    for ( EdgeCursor ec = graph.edges(); ec.ok(); ec.next() )
    {
      Edge e = ec.edge();
      // Both ends must have a tree node, and s and t are dereferenced unchecked, so a missing one
      // throws.
      MetaNode s = owner.getTreeNode( e.source() );
      MetaNode t = owner.getTreeNode( e.target() );

      // Tested first, so an edge up to its own cluster is reversed, never hidden.
      if ( t == s.getParent() )
      {
        reversed.add( e );
      }
      else if ( e.isLoop() || ( s != t.getParent() && s.getParent() != t.getParent() ) )
      {
        // An edge from a cluster down to its member stays, since s is the parent of t.
        hidden.add( e );
      }
    }
  }

  EdgeList getHiddenEdges()
  {
    return hidden;
  }

  EdgeList getReversedEdges()
  {
    return reversed;
  }

  /**
   * Clears both lists, so callers must copy what they need first.
   */
  void dispose()
  {
    hidden.clear();
    reversed.clear();
  }
}
