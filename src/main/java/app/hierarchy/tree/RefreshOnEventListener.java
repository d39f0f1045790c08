package app.hierarchy.tree;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

/**
 * A graph listener that refreshes the hierarchy manager on a fixed set of
 * event types.
 */
class RefreshOnEventListener implements GraphListener
{
    private final HierarchyManager manager;

    RefreshOnEventListener(HierarchyManager theManager)
    {
        manager = theManager;
    }

    public void onGraphEvent(GraphEvent e)
    {
        // Any type not listed here, including 12 and 13, is ignored and causes no refresh.
        switch (e.getType()) {
        case 0:
        case 1:
        case 3:
        case 5:
        case 6:
        case 7:
        case 9:
        case 10:
        case 11:
            HierarchyManager.refresh(manager);
        }
    }
}
