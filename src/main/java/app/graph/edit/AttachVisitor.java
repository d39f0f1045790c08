package app.graph.edit;

import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;

/**
 *  Hides the edges of each visited cluster from the editor's graph.
 */
class AttachVisitor
  implements TreeVisitor
{

  private final GraphEditor editor;

  AttachVisitor( GraphEditor editor )
  {
    this.editor = editor;
  }

  /**
   * Every element visited must be a NodeData, or the cast throws.
   */
  public void visit( TreeElement node )
  {
    ( (NodeData) node ).attach( editor.graph );
  }
}
