package app.graph;

/**
 * Base class of animations that fill a values object from coordinate sources.
 *
 * @see AbstractAnimation
 */
abstract class Animation extends AbstractAnimation {
    /**
     * Construct an instance.
     *
     * @param chart      the owner chart
     * @param graph      the graph to animate
     * @param xSource    the source of X-coordinate
     * @param ySource    the source of Y-coordinate
     * @param sizeX      the first pair source
     * @param sizeY      the second pair source, wrapped before use
     * @param scale      the scale of coordinates
     * @param timeline   the timeline passed to the superclass
     * @param cycles     the value passed to the superclass with the timeline
     * @param listener   a callback notified on release, may be null
     * @param range      the node context
     */
    Animation(ChartHost chart, Graph2D graph,
            app.util.ValueSource xSource, app.util.ValueSource ySource,
            app.util.PairSource sizeX, app.util.PairSource sizeY,
            app.util.Scaling scale,
            Timeline timeline, long cycles, ViewRepainter listener,
            NodeContext range) {
        
        // The timeline and cycles go to the superclass before any field here is set.
        super(timeline, cycles);
        owner = chart;
        this.graph = graph;
        this.xSource = xSource;
        this.ySource = ySource;
        this.sizeX = sizeX;
        // Only the second pair source is wrapped, with this animation passed to the wrapper; the
        // first is stored unchanged.
        this.sizeY = new ValueWrapper(this, sizeY);
        this.scale = scale;
        this.listener = listener;
        this.active = true;
        this.range = range;
    }

    /**
     * Sets a new scale for coordinates and refills the values.
     *
     * @param scale the scaling of coordinates
     */
    public void updateScale(double scale) {
        // The factor is changed in place on the shared scaling object, then the current values are
        // refilled, so values must already be set.
        this.scale.setFactor(scale);
        fillCoordinates(values);
    }

    /**
     * Releases allocated resources.
     */
    public void release() {
        // The listener sees the values before they are removed from the graph and cleared; after
        // this call values is null, so updateScale must not follow.
        if (listener != null)
            listener.removeGlyph(values);
        graph.removeValues(values);
        values = null;
        super.release();
    }

    /**
     * Fills the specified values object from the coordinate sources.
     *
     * @param values the values object to fill
     */
    void fillCoordinates(Values values) {
        // Slots 0 to 5 hold x, y, the first pair and the second pair in that order; the coords
        // array must have at least six entries.
        Values.coords(values)[0] = xSource.getValue();
        Values.coords(values)[1] = ySource.getValue();
        Values.coords(values)[2] = sizeX.getFirst();
        Values.coords(values)[3] = sizeX.getSecond();
        Values.coords(values)[4] = sizeY.getFirst();
        Values.coords(values)[5] = sizeY.getSecond();
    }

    /**
     * The owner chart.
     */
    final ChartHost owner;

    /**
     * The graph to animate.
     */
    final Graph2D graph;

    /**
     * The source of X-coordinate to animate.
     */
    final app.util.ValueSource xSource;

    /**
     * The source of Y-coordinate to animate.
     */
    final app.util.ValueSource ySource;

    /**
     * The first pair source.
     */
    final app.util.PairSource sizeX;

    /**
     * The wrapped second pair source.
     */
    final app.util.PairSource sizeY;

    /**
     * The scaling of coordinates.
     */
    final app.util.Scaling scale;

    /**
     * Callback notified on release.
     */
    final ViewRepainter listener;

    NodeContext range;

    Values values;

    boolean active;
}
