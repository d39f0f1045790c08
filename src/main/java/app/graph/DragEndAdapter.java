package app.graph;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndAdapter extends DragSourceAdapter {
  private final DragSupport owner;

  DragEndAdapter( DragSupport owner ) {
    this.owner = owner;
  }

  /**
   * Clears the drag data when the drag ends, whether or not the drop succeeded.
   */
  public void dragDropEnd( DragSourceDropEvent e ) {
    DragSupport.setDragData( this.owner, null );
  }
}
