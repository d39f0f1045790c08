/*
 * A selection tool that zooms the view to a dragged rectangle. activate swaps in zoomCursor and
 * later puts back the cursor it saved. areaSelected pads a small rectangle up to a minimum size,
 * zooms the view to it to measure the target zoom and centre, restores the old view, and then
 * passes the target to zoomAt. zoomAt applies the constrained flag through zoomAtConstrained,
 * which zooms and refreshes.
 */
package app.graph;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ZoomAreaTool extends SelectionTool
{
    private Cursor savedCursor;

    private Cursor zoomCursor = Cursor.getDefaultCursor();

    private boolean constrained = false;

    public ZoomAreaTool()
    {
        super();

        setModeName("NAVIGATION_AREAZOOM");
    }

    /**
     * The empty override means a finished box changes no selection.
     */
    protected void selectionBoxAction(Rectangle selectionBox, boolean extend)
    {
    }

    /**
     * Deactivating puts back the cursor saved at the last activation. When Item.active is set,
     * activation also reaches the restore, right after zoomCursor was set.
     */
    public void activate(boolean active)
    {
        super.activate(active);

        if (active)
        {
            savedCursor = view.getViewCursor();
            view.setViewCursor(zoomCursor);
            // With Item.active, activation falls through and restores savedCursor right after
            // setting zoomCursor.
            if (!Item.active)
                return;
        }
        view.setViewCursor(savedCursor);
    }

    protected void areaSelected(Rectangle2D.Double frame, boolean extend)
    {
        // measure the zoom and center for the frame, then restore the current view before zooming

        double zoom = view.getZoom();

        // minimum size in view coordinates
        final double MIN_SELECTION_BOX_SIZE = 20.0 / zoom;
        // The minimum is 20 screen pixels in view units. At zoom 2 it is 10, so a width of 4 gives
        // diff 6: x moves left by 3 and width becomes 10, which keeps the box centred.
        if (frame.width < MIN_SELECTION_BOX_SIZE)
        {
            double diff = MIN_SELECTION_BOX_SIZE - frame.width;

            frame.x -= diff / 2;
            frame.width = MIN_SELECTION_BOX_SIZE;
        }

        if (frame.height < MIN_SELECTION_BOX_SIZE)
        {
            double diff = MIN_SELECTION_BOX_SIZE - frame.height;

            frame.y -= diff / 2;
            frame.height = MIN_SELECTION_BOX_SIZE;
        }

        // zoomToArea is only used to measure the target. Zoom and centre are restored before
        // zoomAt, so the final zoomTo starts from the original view.
        Point2D userPos = view.getCenter();

        view.zoomToArea(frame.x, frame.y, frame.width, frame.height);

        double userZoom = view.getZoom();

        Point2D userCenter = view.getCenter();

        view.setZoom(zoom);

        view.setCenter(userPos.getX(), userPos.getY());

        zoomAt(userZoom, userCenter);
    }

    protected void zoomAt (double userZoom, Point2D center)
    {
        zoomAtConstrained(userZoom, center, isConstrained());
    }

    /**
     * refresh follows zoomTo so the view repaints at the new zoom and centre.
     */
    protected void zoomAtConstrained (double userZoom, Point2D center, boolean constrained)
    {
        view.zoomTo(userZoom, center, constrained);
        view.refresh();
    }

    /**
     * The zoom tool's cursor sprite.
     */
    public Cursor getZoomCursor()
    {
        return zoomCursor;
    }

    /**
     * Sets the zoom cursor sprite.
     */
    public void setZoomCursor(Cursor zoomCursor)
    {
        this.zoomCursor = zoomCursor;
    }

    /**
     * Sets the 'constrained' flag.
     */
    public void setConstrained(boolean constrained)
    {
        this.constrained = constrained;
    }

    /**
     * Gets the state of the 'constrained' flag.
     */
    public boolean isConstrained()
    {
        return constrained;
    }
}
