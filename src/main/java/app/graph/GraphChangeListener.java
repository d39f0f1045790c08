/*
 * Reacts only to "Graph2D" property changes. It unregisters the owner from the old graph if there
 * is one, registers it with the new graph, then asks the owner to update. Unlike the old value,
 * the new value is passed on without a null check.
 */
package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GraphChangeListener implements PropertyChangeListener {
    private final GraphOwner owner;

    GraphChangeListener(GraphOwner owner) {
        this.owner = owner;
    }

    public void propertyChange(final PropertyChangeEvent e) {
        if ("Graph2D".equals(e.getPropertyName())) {
            final Graph2D oldGraph = (Graph2D) e.getOldValue();
            final Graph2D newGraph = (Graph2D) e.getNewValue();
            if (oldGraph != null) {
                owner.unregisterGraph(oldGraph);
            }

            owner.registerGraph(newGraph);
            owner.update();
        }
    }
}
