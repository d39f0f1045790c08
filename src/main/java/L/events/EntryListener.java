package L.events;

import app.reflect.Node;

import java.util.Map;

import L.graph.Entry;
import L.graph.Value;

/**
 * Hears of the entries of an analysis: resolves their values and nodes, processes and links them.
 */
public interface EntryListener {
    /**
     * Resolves a value for the entry from the variable and type reference nodes and the given
     * value.
     */
    Value resolveValue(Entry entry, Node varRef, Node typeRef, Value value);

    Node resolveNode(Entry entry, Node varBE);

    Entry currentEntry();

    void process(Entry entry, Entry parentVE, Map absentVars, Map incompletePorts);

    void link(Entry entry, Entry parentVE);
}
