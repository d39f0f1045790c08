/*
 * Repaints a NodeContext view in response to update events and limits the repaint to the area
 * touched by registered glyphs, nodes and edges. Each partial update repaints the union of the
 * bounds from the previous update and the current ones, so both the old and the new position of a
 * moved element are redrawn. computeDirtyRect produces that area and stores the current bounds in
 * dirtyRect for the next call; a null dirtyRect forces a full refresh. Pausing, or the event types
 * that invalidate bounds, make the next update repaint everything.
 */
package app.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.event.UpdateEvent;
import app.event.UpdateListener;
import app.event.UpdateSource;
import app.geom.RectUtil;
import app.reflect.Cursor;

public class ViewRepainter implements UpdateListener
{
    /**
     * Paintables whose bounds are included in the repaint area.
     */
    private CompositeGlyph glyphs;
    /**
     * Items and EdgeViews whose bounds feed the repaint area; duplicates are allowed, and a remove
     * call drops only the first match.
     */
    private List nodes;
    private List edges;
    /**
     * World-coordinate bounds of the elements seen at the previous update; null means unknown, so
     * the next update refreshes the whole view.
     */
    private Rectangle2D.Double dirtyRect;
    private final NodeContext view;
    /**
     * While true, every update refreshes the whole view and no bounds are kept.
     */
    private boolean paused;

    public ViewRepainter(final NodeContext view)
    {
        this.view = view;
        this.dirtyRect = null;
        this.paused = false;
        this.glyphs = new CompositeGlyph();
        this.nodes = new ArrayList();
        this.edges = new ArrayList();
    }

    public NodeContext getView()
    {
        return this.view;
    }
    
    public void addGlyph(final Paintable glyph)
    {
        if (glyph==null)
            return;
        this.glyphs.add(glyph);
    }

    public void removeGlyph(final Paintable glyph)
    {
        if (glyph==null)
            return;
        this.glyphs.remove(glyph);
    }

    public void addEdge(final EdgeView edgeViews)
    {
        if (edgeViews==null)
            return;
        edges.add(edgeViews);
    }

    public void removeEdge(final EdgeView edgeViews)
    {
        if (edgeViews==null)
            return;
        edges.remove(edgeViews);
    }

    public void addNode(final Item nodeView)
    {
        if (nodeView==null)
            return;
        nodes.add(nodeView);
    }

    public void removeNode(final Item nodeView)
    {
        if (nodeView==null)
            return;
        nodes.remove(nodeView);
    }

    public void clearAll()
    {
        nodes.clear();
        edges.clear();
        // The remembered bounds are kept, so the next update still repaints the area of the
        // removed elements.
        glyphs.clear();
    }

    public void handleEvent(final UpdateEvent event)
    {
        switch(event.getType())
        {
            // Types 4 and 3 only drop the remembered bounds; the repaint waits for the next type 0
            // event.
            case 4:
                invalidateBounds();
                break;
            case 0:
            {
                final Object source = event.getSource();
                // Quick mode is forced only for an active source that is still adjusting; the
                // view's own setting is saved and restored after the update.
                final boolean toSource = source instanceof UpdateSource && ((UpdateSource)source).isActive() && ((UpdateSource)source).isAdjusting();
                final boolean viewScaling = this.view.getPaintSettings().isQuickMode();
                if (toSource)
                   this.view.getPaintSettings().setQuickMode(true);
                updateView();
                if (toSource)
                   this.view.getPaintSettings().setQuickMode(viewScaling);
                break;
            }
            case 3:
                invalidateBounds();
                break;
            default:
                break;
        }
    }

    public void invalidateBounds()
    {
        this.dirtyRect = null;
    }
    
    public void refreshView()
    {
        this.view.refresh();
    }

    public void updateView()
    {
        // Clearing the bounds here means the first update after unpausing also refreshes
        // everything.
        if (this.paused)
        {
            this.view.refresh();
            invalidateBounds();
            return;
        }

        //without previous bounds, remember the current ones and repaint everything
        if (dirtyRect==null)
        {
            computeDirtyRect();
            this.view.refresh();
            return;
        }
    
        final Rectangle2D.Double rect = computeDirtyRect();
        // An empty or degenerate area skips the repaint entirely.
        if (rect.width>0 && rect.height>0)
            this.view.refresh(rect.x,rect.y, rect.width, rect.height);
    }

    public boolean isPaused()
    {
        return paused;
    }
    
    public void setPaused(final boolean paused)
    {
        this.paused = paused;
        invalidateBounds();
    }
    
    private Rectangle2D.Double computeDirtyRect()
    {
        final double canvasX = this.view.toWorldX(0);
        final double canvasY = this.view.toWorldY(0);
        // The visible part of the view in world coordinates, from the view origin (0,0) to its
        // width and height.
        final Rectangle2D.Double canvasRect = new Rectangle2D.Double(canvasX,canvasY,this.view.toWorldX(this.view.getWidth())-canvasX,this.view.toWorldY(this.view.getHeight())-canvasY);
        final Rectangle2D.Double currentRect = new Rectangle2D.Double();

        final Rectangle2D.Double cumulatedDirty = new Rectangle2D.Double();
        cumulatedDirty.setRect(0,0,-1,-1);
        for (final Cursor it = glyphs.cursor(); it.ok();)
        {
            currentRect.setRect(0,0,-1,-1);
            accumulateGlyphBounds((Paintable)it.current(),currentRect);
            // Elements entirely outside the visible area do not enlarge the repaint area.
            if (canvasRect.intersects(currentRect))
            {
                RectUtil.union(cumulatedDirty,currentRect,cumulatedDirty);
            }
            it.next();
        }

        //add node bounding rects that intersect the canvas
        final int nodeCount = nodes.size();
        for (int i=0;i<nodeCount;i++)
        {
            final Item node = (Item)nodes.get(i);
            currentRect.setRect(0,0,-1,-1);
            accumulateNodeBounds(node,currentRect);
            if (canvasRect.intersects(currentRect))
            {
                RectUtil.union(cumulatedDirty,currentRect,cumulatedDirty);
            }
        }

        //add edge bounding rects that intersect the canvas
        for (int i=0,n=edges.size();i<n;i++)
        {
            final EdgeView edgeView = (EdgeView)edges.get(i);
            currentRect.setRect(0,0,-1,-1);
            accumulateEdgeBounds(edgeView,currentRect);
            if (canvasRect.intersects(currentRect))
            {
                RectUtil.union(cumulatedDirty,currentRect,cumulatedDirty);
            }
        }

        if (dirtyRect==null)
            dirtyRect = canvasRect;
        //use the union of the previous and the current bounds
        RectUtil.union(dirtyRect,cumulatedDirty,currentRect);
        //make sure the calculated bounding rect does not exceed the visible part
        RectUtil.intersect(canvasRect,currentRect,currentRect);

        if (currentRect.width>=0 && currentRect.height>=0)
        {
            //consider rounding errors and offsets
            final double margin = 10;
            currentRect.x-= margin;
            currentRect.y-= margin;
            currentRect.width +=2*margin;
            currentRect.height +=2*margin;
        }
        //remember the current bounds for the next update
        dirtyRect = cumulatedDirty;
        // The stored bounds are neither clipped nor widened; only the returned area is.
        return currentRect;
    }

    /**
     * These hooks grow the given rectangle in place by one element's bounds; subclasses may
     * override them to change what an element contributes.
     */
    protected void accumulateGlyphBounds(final Paintable glyph, final Rectangle2D bounds)
    {
        RectUtil.union(glyph.getBounds(),bounds,bounds);
    }

    protected void accumulateEdgeBounds(final EdgeView edgeView, final Rectangle2D bounds)
    {
        edgeView.addBounds(bounds);
    }

    protected void accumulateNodeBounds(final Item node, final Rectangle2D bounds)
    {
        node.addBounds(bounds);
    }
}
