/*
 * Groups sub-tools into one interaction. findHandler claims the pointer when a sub-tool contains
 * it, and handleEvent makes the first sub-tool that accepts an event the active one; later events
 * then go straight to it. The item and view saved by findHandler are shared state, pushed into
 * each tool with setContext before contains or accepts tests, so findHandler must run before
 * accepts or handleEvent. While no tool is active, hovering only switches the view's cursor, and
 * leaving the tools deactivates the whole interaction.
 */
package app.graph;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class InteractionTool extends ChangeNotifier
    implements InteractionProvider
{
    private final Collection tools;
    private final Collection toolsView;
    /**
     * Registered as a change listener on the tool that becomes active; it is built with this
     * instance as its owner.
     */
    private final ActiveToolListener handler;
    private Item node;
    private NodeContext nodeContext;
    /**
     * While this is non-null, handleEvent skips the scan and forwards events to this tool alone.
     */
    private SubTool activeTool;
    
    public InteractionTool() {
        super();
        
        this.tools = new ArrayList();
        this.toolsView = Collections.unmodifiableCollection(this.tools);
        this.handler = new ActiveToolListener(this, null);
    }
    
    /**
     * Null is ignored. The list keeps insertion order, which is the order the scans below test
     * tools in, and a tool added twice is tested twice.
     */
    public void addTool(SubTool tool) {
        if (tool != null)
            this.tools.add(tool);
    }
    
    public void removeTool(SubTool tool) {
        if (tool != null)
            this.tools.remove(tool);
    }
    
    public Collection getTools() {
        return this.toolsView;
    }
    
    /**
     * Keeps item and view for later accepts and handleEvent calls only when enabled and a tool
     * contains (x, y). Otherwise both are cleared, and null means this interaction does not take
     * the event.
     */
    public Interaction findHandler(Item item, NodeContext view, double x, double y, InteractionInfo info) {
        if (this.isEnabled()) {
            this.node = item;
            this.nodeContext = view;
            
            if (this.hitTool(x, y) != null)
                return this;
            
            this.node = null;
            this.nodeContext = null;
            
            return null;
        }
        
        this.node = null;
        this.nodeContext = null;
        
        return null;
    }
    
    /**
     * Returns true as soon as one tool both contains the point and accepts the event; tools are
     * tried in list order.
     */
    public boolean accepts(Mouse2DEvent event) {
        final boolean flag = Item.branchFlag;
        
        double x = event.getX();
        double y = event.getY();
        Iterator iterator = this.tools.iterator();
        
        SubTool tool;
        while (iterator.hasNext()) {
            tool = (SubTool) iterator.next();
            tool.setContext(this.nodeContext, this, this.node);
            
            boolean hit = tool.contains(x, y);
            while (hit && tool.accepts(event)) {
                hit = true;
                if (!flag)
                    return hit;
            }
        }
        
        return false;
    }
    
    /**
     * The active tool is deactivated and dropped first, then the cursor is reset and the view
     * cleared, then the tools lose their context. Last, super.deactivate notifies listeners, but
     * only if this interaction was active.
     */
    public void deactivate() {
        final boolean flag = Item.branchFlag;
        
        if (this.activeTool != null) {
            if (this.activeTool.isActive())
                this.activeTool.deactivate();
            
            this.activeTool = null;
        }
        
        if (this.nodeContext != null) {
            this.nodeContext.setCursor(Cursor.getDefaultCursor());
            this.nodeContext = null;
        }
        
        this.node = null;
        
        Iterator iterator = this.tools.iterator();
        
        while (iterator.hasNext()) {
            SubTool tool = (SubTool) iterator.next();

            tool.setContext(null, null, null);
            if (flag)
                return;
            if (flag)
                break;
        }
        
        super.deactivate();
    }
    
    /**
     * With no active tool, the first accepting tool is activated, given the handler as listener
     * and sent this event, which ends the scan. Tools that only contain the point mark a hover.
     */
    public void handleEvent(Mouse2DEvent event) {
        final boolean flag = Item.branchFlag;
        
        if (this.activeTool == null) {
            double x = event.getX();
            double y = event.getY();
            boolean hit = false;
            Iterator iterator = this.tools.iterator();
            Cursor cursor = null;
            
            while (true) {
                // Holds the accept result while scanning, then the event id.
                int state;
                afterScan: {
                    scan: {
                        if (iterator.hasNext()) {
                            SubTool tool = (SubTool) iterator.next();
                            tool.setContext(this.nodeContext, this, this.node);
                            state = tool.accepts(event) ? 1 : 0;
                            if (flag)
                                break afterScan;

                            if (state != 0) {
                                this.activeTool = tool;
                                this.activeTool.addChangeListener(this.handler);
                                this.activeTool.activate();
                                this.activeTool.handleEvent(event);
                                if (!flag)
                                    break scan;
                            }

                            // Containment alone marks a hover. Tools are asked for a cursor until
                            // one returns non-null, and that first cursor is kept.
                            if (!tool.contains(x, y))
                                continue;
                            hit = true;
                            if (cursor != null)
                                continue;
                            cursor = tool.getCursor(event);
                            if (!flag)
                                continue;
                        }
                    }
                    
                    // A tool was activated during the scan, so the cursor is left as it is.
                    if (this.activeTool != null) {
                        return;
                    }
                    state = event.getID();
                }
                
                // When a tool is under the pointer and the event is not MOUSE_EXITED, its cursor or
                // the default is shown; otherwise the whole tool deactivates.
                if (state != MouseEvent.MOUSE_EXITED && hit && this.nodeContext != null) {
                    if (cursor != null) {
                        this.nodeContext.setCursor(cursor);
                        if (!flag)
                            return;
                    }
                    this.nodeContext.setCursor(Cursor.getDefaultCursor());
                    if (!flag)
                        return;
                }
                this.deactivate();
                if (flag)
                    break;
                return;
            }
        }
        this.activeTool.handleEvent(event);
    }
    
    /**
     * Gives each tool the saved context before testing it, and returns the first tool in list
     * order that contains the point, or null.
     */
    private SubTool hitTool(double x, double y) {
        final boolean flag = Item.branchFlag;
        
        if (this.tools.isEmpty())
            return null;
        
        Iterator iterator = this.tools.iterator();

        while (iterator.hasNext()) {
            SubTool tool = (SubTool) iterator.next();
            tool.setContext(this.nodeContext, this, this.node);
            SubTool candidate = tool;
            
            while (candidate.contains(x, y)) {
                candidate = tool;
                if (!flag)
                    return candidate;
            }
        }
        
        return null;
    }

    /**
     * Static setter that replaces the owner's active tool without deactivating the old one or
     * changing listeners; it returns the tool it set.
     */
    static SubTool setActiveTool(InteractionTool owner, SubTool tool) {
        owner.activeTool = tool;
        return tool;
    }
}
