package app.event;

import java.util.EventListener;

/**
 * Hears of updates of a view.
 */
public interface UpdateListener extends EventListener {
    /**
     * Called for each update the view sends to its listeners.
     */
    void handleEvent(UpdateEvent event);
}
