package app.graph;

import javax.swing.event.ChangeListener;

/**
 * Something that handles mouse events in world coordinates: asked first whether it accepts an
 * event, it then gets it and the following ones while it is active. Listeners hear when it turns on
 * or off.
 */
public interface Interaction {
    /**
     * Asked before handleEvent for an event that could start the interaction.
     */
    boolean accepts(Mouse2DEvent event);

    void handleEvent(Mouse2DEvent event);

    boolean isActive();

    void activate();

    void deactivate();

    boolean isEnabled();

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
