/*
 * A list of property-change listeners that is itself a listener, forwarding each event to its
 * elements in index order. Any element that is not a PropertyChangeListener makes the cast fail.
 */
package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class ListenerList extends ArrayList implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent event) {
        for (int i = 0; i < this.size(); i++) {
            PropertyChangeListener listener = (PropertyChangeListener)get(i);
            listener.propertyChange(event);
            if (Item.altFlow)
                break;
        }
    }
}
