/*
 * Tracks a context menu's visibility for its ContextMenuController. Showing the menu clears the
 * controller's stored cleanup task. Hiding it detaches this listener from the menu and posts a new
 * cleanup task to the event thread.
 */
package app.graph;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuStateListener implements PopupMenuListener {
   private final ContextMenuController owner;

   PopupMenuStateListener(ContextMenuController owner) {
      this.owner = owner;
   }

   public void popupMenuCanceled(PopupMenuEvent e) {
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      ContextMenuController.setCleanupTask(this.owner, null);
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      ((JPopupMenu)e.getSource()).removePopupMenuListener(this);
      // The task is stored in the controller before it is posted, so a later show can clear the
      // stored reference.
      ContextMenuController.setCleanupTask(this.owner, new PopupCleanupTask(this));
      SwingUtilities.invokeLater(ContextMenuController.getCleanupTask(this.owner));
   }

   static ContextMenuController getOwner(PopupMenuStateListener listener) {
      return listener.owner;
   }
}
