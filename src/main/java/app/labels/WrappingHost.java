package app.labels;

/**
 * A host that runs another one.
 */
interface WrappingHost extends LayoutHost {
    /**
     * The host that this one runs in turn.
     */
    LayoutHost getDelegate();
}
