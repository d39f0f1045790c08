package app.graph.edit;

import app.graph.layout.hierarchy.tree.TreeElement;
import app.graph.layout.hierarchy.tree.TreeVisitor;

/**
 *  Hides the edges of each visited cluster from the editor's graph.
 */
class ForwardVisitor
  implements TreeVisitor
{

  private final GraphEditor editor;

  ForwardVisitor( GraphEditor editor )
  {
    this.editor = editor;
  }

  public void visit( TreeElement node )
  {
    ( (NodeData) node ).attach( editor.graph );
  }
}
