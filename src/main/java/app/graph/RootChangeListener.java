/*
 * Forwards graph events of type 5 whose payload equals the current root of the tracker's tree
 * model to RootTracker.handleRootRemoved and ignores all other events.
 */
package app.graph;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

class RootChangeListener implements GraphListener
{
    private final RootTracker outer;

    RootChangeListener(final RootTracker outer)
    {
        this.outer = outer;
    }

    public void onGraphEvent(final GraphEvent event)
    {
        if (event.getType()==5 &&
            event.getPayload().equals(RootTracker.getTreeModel(this.outer).getRoot()))
        {
            RootTracker.handleRootRemoved(outer);
        }
    }
}
