/*
 * Clears the owner's dragged item when a drag operation ends, whether the drop succeeded or
 * failed.
 */
package app.graph;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndAdapter extends DragSourceAdapter {
  private final NodeDragSupport owner;

  DragEndAdapter( NodeDragSupport owner ) {
    this.owner = owner;
  }

  public void dragDropEnd( DragSourceDropEvent e ) {
    NodeDragSupport.setDraggedItem( this.owner, null );
  }
}
