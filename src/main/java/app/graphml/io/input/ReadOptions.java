package app.graphml.io.input;

import java.util.Map;

/**
 * What one read hands to its context: the listeners of its events and the service instances by
 * class.
 */
public class ReadOptions {
    private final ParseEvents listeners;
    private final Map instances;

    /**
     * Holds the factory's own list and map as given, so later changes to them show in reads made
     * afterwards.
     */
    public ReadOptions(ParseEvents listeners, Map instances) {
        this.listeners = listeners;
        this.instances = instances;
    }

    ParseEvents getListeners() {
        return listeners;
    }

    Map getInstances() {
        return instances;
    }
}
