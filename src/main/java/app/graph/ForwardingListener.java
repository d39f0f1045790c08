/*
 * Wraps another EntryListener and passes each call straight to it. process also calls
 * Analyzer.afterProcess with the stored parent once the delegate has finished, so the analyzer
 * sees the entry together with the absent-variable and incomplete-port maps.
 */
package app.graph;

import java.util.Map;

import L.events.EntryListener;
import L.graph.Entry;
import app.reflect.Node;
import L.graph.Value;

class ForwardingListener implements EntryListener
{
    private final Analyzer parent;

    final EntryListener delegate;

    public Value resolveValue (Entry entry, Node varRef, Node typeRef, Value value)
    {
        return delegate.resolveValue(entry, varRef, typeRef, value);
    }

    public Node resolveNode (Entry entry, Node varBE)
    {
        return delegate.resolveNode(entry, varBE);
    }

    public Entry currentEntry ()
    {
        return delegate.currentEntry();
    }

    public ForwardingListener(Analyzer parent, EntryListener delegate)
    {
        this.parent = parent;
        this.delegate = delegate;
    }

    public void process (Entry entry, Entry parentVE, Map absentVars, Map incompletePorts)
    {
        delegate.process(entry, parentVE, absentVars, incompletePorts);

        // This runs only after the delegate returns, so the analyzer gets the maps in whatever
        // state the delegate left them.
        Analyzer.afterProcess(parent, entry, absentVars, incompletePorts);
    }

    public void link(Entry entry, Entry parentVE)
    {
        delegate.link(entry, parentVE);
    }
}
