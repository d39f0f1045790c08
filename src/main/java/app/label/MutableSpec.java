package app.label;

import app.geom.Dimension;
import app.geom.Placement;

/**
 * A node label description whose parts are set one by one; its size is that of its box.
 */
public class MutableSpec implements PortSpec {
    private PortStrategy strategy;
    private Object key;
    private Placement placement;

    public PortStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(PortStrategy strategy) {
        this.strategy = strategy;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public Placement getPlacement() {
        return placement;
    }

    public void setPlacement(Placement placement) {
        this.placement = placement;
    }

    /**
     * A placement must be set first. The size is read from it on each call and is never stored.
     */
    public Dimension getSize() {
        return placement.getSize();
    }
}
