/*
 * Holds an enabled flag, true by default, and an active flag, and tells registered ChangeListeners
 * with one shared ChangeEvent when activate or deactivate flips the active state. A call that
 * leaves the state as it was fires nothing.
 */
package app.graph;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ChangeNotifier implements Interaction {
    private boolean enabled;
    private boolean active;
    private ArrayList listeners;

    public ChangeNotifier() {
        this.listeners = new ArrayList();
        this.enabled = true;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabledFlag() {
        return this.enabled;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Fires only on a real change of state, so repeated activate calls notify once.
     */
    public void activate() {
        if (!this.active) {
            this.active = true;
            this.fireStateChanged();
        }
    }

    public void deactivate() {
        if (this.active) {
            this.active = false;
            this.fireStateChanged();
        }
    }

    protected void fireStateChanged() {
        boolean flag = Item.branchFlag;
        
        if (!this.listeners.isEmpty()) {
            ChangeEvent event = new ChangeEvent(this);
            
            // Listeners are copied into an array first, so a listener that adds or removes
            // listeners while it is being called does not disturb this loop. Calls run from the
            // last registered listener to the first.
            ChangeListener[] snapshot = new ChangeListener[this.listeners.size()];

            this.listeners.toArray(snapshot);

            int i = snapshot.length - 1;
            do {
                if (i < 0) {
                    return;
                }
                snapshot[i].stateChanged(event);
                i--;
            } while (!flag);
        }
    }

    public void addChangeListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }
}
