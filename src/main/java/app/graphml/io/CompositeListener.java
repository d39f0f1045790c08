/*
 * Fans each GraphML event out to every registered listener, and is a listener itself so it fits
 * wherever one is expected. Listeners are called in registration order; each dispatch loops over a
 * copy of the list, so adding or removing listeners during an event leaves the current loop alone
 * and takes effect from the next event. An exception from one listener propagates at once and the
 * listeners after it are not called for that event. All event methods follow this single pattern.
 */
package app.graphml.io;

import app.graphml.io.output.GraphmlEvent;
import app.graphml.io.output.GraphmlException;
import app.graphml.io.output.GraphmlListener;
import app.graphml.io.output.ListenerRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class CompositeListener implements ListenerRegistry, GraphmlListener
{
    /**
     * Ordered and allows duplicates: a listener added twice is notified twice per event.
     */
    private List listeners = new LinkedList();

    public void onDocumentStart(GraphmlEvent event)
        throws GraphmlException
    {
        // The stopLoops flag is read once on entry; when set, only the first listener receives
        // this event.
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            // Copying into an ArrayList first avoids ConcurrentModificationException when a
            // listener calls addListener or removeListener from inside its callback.
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();

                listener.onDocumentStart(event);
                
                if (stop) break;
            }
        }
    }

    /**
     * Document end; because the copy is taken anew, a listener removed during onDocumentStart no
     * longer receives it.
     */
    public void onDocumentEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();

                listener.onDocumentEnd(event);
                
                if (stop) break;
            }
        }
    }

    /**
     * Graph start; the same event object goes to each listener in turn.
     */
    public void onGraphStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();

                listener.onGraphStart(event);
                
                if (stop) break;
            }
        }
    }

    /**
     * Graph end; if a listener throws GraphmlException, the listeners after it miss this event.
     */
    public void onGraphEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();

                listener.onGraphEnd(event);

                if (stop) break;
            }
        }
    }

    /**
     * Node start, delivered over a copy of the list taken at this call.
     */
    public void onNodeStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onNodeStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Node end; listeners added during onNodeStart receive it, since a fresh copy is taken.
     */
    public void onNodeEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onNodeEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Edge start, in registration order.
     */
    public void onEdgeStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onEdgeStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Edge end, with the stopLoops check after each listener.
     */
    public void onEdgeEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onEdgeEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Port start; every listener sees the same event instance.
     */
    public void onPortStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onPortStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Port end; with stopLoops set, only the first listener gets it.
     */
    public void onPortEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onPortEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Key start, looping over a snapshot of the listeners.
     */
    public void onKeyStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onKeyStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Key end; with no listeners registered, nothing happens.
     */
    public void onKeyEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onKeyEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Data start, forwarded to each listener in turn.
     */
    public void onDataStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onDataStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Data end; exceptions reach the caller unchanged.
     */
    public void onDataEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onDataEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Default start, with the same fan-out as the other events.
     */
    public void onDefaultStart(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onDefaultStart(event);
                if (stop) break;
            }
        }
    }

    /**
     * Default end, dispatched like default start.
     */
    public void onDefaultEnd(GraphmlEvent event)
        throws GraphmlException
    {
        boolean stop = GraphmlFactory.stopLoops;

        if (listeners != null)
        {
            for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
            {
                GraphmlListener listener = (GraphmlListener)i.next();
                listener.onDefaultEnd(event);
                if (stop) break;
            }
        }
    }

    /**
     * Appends at the end, so the listener is notified after all earlier ones; adding it again
     * gives a second entry.
     */
    public void addListener(GraphmlListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Removes the first entry equal to the argument; a listener that was never added leaves the
     * list unchanged.
     */
    public void removeListener(GraphmlListener listener)
    {
        listeners.remove(listener);
    }
}
