/*
 * Runs one-time cleanup when a popup menu hides. It unregisters itself from the menu and then, as
 * flagged at construction, removes the context's mouse handler from the canvas as a motion
 * listener, as a mouse listener, or as both. Cancel and show events do nothing.
 */
package app.graph;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCleanupListener implements PopupMenuListener {

    
    PopupCleanupListener(NodeContext context, JPopupMenu menu, boolean unlinkMotion, boolean unlinkMouse) {
        this.context = context;
        this.popup = menu;
        this.unlinkMotion = unlinkMotion;
        this.unlinkMouse = unlinkMouse;
        
    }
    
    
    public void popupMenuCanceled(PopupMenuEvent e) {
    
    }    

    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Removing itself first means this cleanup runs once for each registration, even if the
        // same menu is shown again later.
        popup.removePopupMenuListener(this);
        if(unlinkMotion) 
            NodeContext.getCanvas(context).removeMouseMotionListener(NodeContext.getMouseHandler(context));
        if(unlinkMouse) 
            NodeContext.getCanvas(context).removeMouseListener(NodeContext.getMouseHandler(context));
        
        
    }    

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }    

    
    private final NodeContext context;
    private final JPopupMenu popup;
    private final boolean unlinkMotion, unlinkMouse;

}
