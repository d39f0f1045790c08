package app.graph.edit;

import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;

/**
 *  Shows the edges of each visited cluster in the editor's graph again.
 */
class DetachVisitor
  implements TreeVisitor
{

  private final GraphEditor editor;

  DetachVisitor( GraphEditor editor )
  {
    this.editor = editor;
  }

  /**
   * Every element visited must be a NodeData, or the cast throws.
   */
  public void visit( TreeElement node )
  {
    ( (NodeData) node ).detach( editor.graph );
  }
}
