package L.snap;

import L.geom.Anchor;

/**
 * What a label model is told when it collects snap candidates: the best parameter so far, the
 * model, the moved label's box and the label's graph.
 */
public class SnapContext {
    /**
     * Every field starts as null. Only the anchor can be read back.
     */
    private Object port;
    private Object snapper;
    private Anchor anchor;
    private Object context;

    public void setPort(Object port) {
        this.port = port;
    }

    public void setSnapper(Object snapper) {
        this.snapper = snapper;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setContext(Object context) {
        this.context = context;
    }
}
