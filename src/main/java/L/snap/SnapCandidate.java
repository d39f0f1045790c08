package L.snap;

import L.geom.Anchor;

/**
 * A place an edge label may snap to: its box and the model parameter that puts it there.
 */
public class SnapCandidate {
    /**
     * Both are set once. The anchor is held as given, not copied.
     */
    private final Anchor anchor;
    private final Object port;

    public SnapCandidate(Anchor anchor, Object port) {
        this.anchor = anchor;
        this.port = port;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public Object getPort() {
        return port;
    }
}
