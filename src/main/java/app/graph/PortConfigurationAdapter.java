package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

/**
 * Port realizer that delegates containment tests, intersection tests and painting to a
 * configured default item, provided the matching implementations are registered in the
 * configuration map.
 */
public class PortConfigurationAdapter implements PortGeometry, PortRenderer, PortStyle {
    private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";

    /**
     * Shared template with zero size, no colours and no labels. Every defaults item is built from
     * it.
     */
    private static final Item EMPTY_PAINTER_CACHE = createEmptyCache();

    private final Item defaults;
    private final boolean containsTestEnabled;
    private final boolean intersectionTestEnabled;
    private final boolean painterEnabled;
    private boolean selected;

    /**
     * Class lookups are cached lazily without locking. Concurrent first use only repeats
     * Class.forName, which yields the same Class for the same loader.
     */
    static Class containsTestClass;
    static Class intersectionTestClass;
    static Class painterClass;
    static Class wbClass;

    /**
     * Creates a new realizer instance.
     * 
     * @param realizerMap
     *          the <code>Map</code> with the original realizer configuration parameter.
     */
    public PortConfigurationAdapter(final Map realizerMap) {
        // Each feature is on only if the map holds an instance of the key class under that same
        // key. The flags are fixed at construction, and a disabled feature makes its method throw
        // IllegalStateException.
        defaults = createDefaults(realizerMap);
        containsTestEnabled = hasEntry((containsTestClass == null)
                ? (containsTestClass = loadClass("app.graph.ContainsTest")) : containsTestClass, realizerMap);
        intersectionTestEnabled = hasEntry((intersectionTestClass == null)
                ? (intersectionTestClass = loadClass("app.graph.IntersectionTest")) : intersectionTestClass, realizerMap);
        painterEnabled = hasEntry((painterClass == null)
                ? (painterClass = loadClass("app.graph.Painter")) : painterClass, realizerMap);
    }

    /**
     * Determines whether this instance is in a selected state.
     */
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Sets the selection state of this instance.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Determines if the specified port contains the specified point.
     */
    public boolean contains(NodePort port, double x, double y) {
        if (this.containsTestEnabled) {
            return stateOf(port).contains(x, y);
        } else {
            throw new IllegalStateException("No ContainsTest implementation");
        }
    }

    /**
     * Paints the specified port into the specified graphics context.
     */
    public void paint(NodePort port, Graphics2D graphics) {
        // A new state item is built on every paint. Its selection is reset here from the adapter's
        // flag combined with the port's paint highlight for this graphics context, which overrides
        // the value set in configure.
        if (this.painterEnabled) {
            final Item state = stateOf(port);
            state.setSelected(isHighlighted(port, graphics));
            state.paint(graphics);
            if (!Item.altFlow) {
                return;
            }
        }
        throw new IllegalStateException("No Painter implementation.");
    }

    /**
     * Delegates the intersection test for the specified port to the configured item.
     */
    public boolean findIntersection(final NodePort port, final double px, final double py,
            final double lx, final double ly, final Point2D result) {
        if (this.intersectionTestEnabled) {
            return stateOf(port).findIntersection(px, py, lx, ly, result);
        } else {
            throw new IllegalStateException("No IntersectionTest implementation.");
        }
    }

    /**
     * Style accessors act on the shared defaults item, so a change affects every port handled
     * afterwards.
     */
    public Color getFillColor() {
        return defaults.getFillColor();
    }

    public void setFillColor(final Color color) {
        defaults.setFillColor(color);
    }

    public Color getSecondaryFillColor() {
        return defaults.getSecondaryFillColor();
    }

    public void setSecondaryFillColor(final Color color) {
        defaults.setSecondaryFillColor(color);
    }

    public Color getLineColor() {
        return defaults.getLineColor();
    }

    public void setLineColor(final Color color) {
        defaults.setLineColor(color);
    }

    public StrokeConstants getLineStyle() {
        return defaults.getLineStyle();
    }

    public void setLineStyle(final StrokeConstants stroke) {
        defaults.setLineStyle(stroke);
    }

    /**
     * Template method that is called by {@link #paint(NodePort, Graphics2D)},
     * {@link #contains(NodePort, double, double)} and
     * {@link #findIntersection(NodePort, double, double, double, double, Point2D)}.
     * <p>
     * Creates a copy of the specified default configuration that stores the specified port and
     * whether the port is highlighted. The requests are then delegated to the returned item.
     * </p>
     * 
     * @param realizer
     *          the default configuration for port nodes
     * @param port
     *          the port whose properties configure the returned item
     */
    protected Item configure(final Item realizer, final NodePort port) {
        // Runs on every contains, paint and intersection call, so it allocates a RealizedNode each
        // time. The port is stored under PORT_KEY.
        final RealizedNode state = new RealizedNode(realizer);
        state.setProperty(PORT_KEY, port);
        state.setUserData(NodePort.userDataOf(port));
        state.setSelected(isHighlighted(port));
        return state;
    }

    private boolean isHighlighted(final NodePort port, final Graphics2D graphics) {
        return isSelected() && NodePort.isPaintHighlighted(port, graphics);
    }

    private boolean isHighlighted(final NodePort port) {
        return isSelected() && (port).isHighlighted();
    }

    private Item stateOf(final NodePort port) {
        return this.configure(defaults, port);
    }

    private static Item createEmptyCache() {
        final RealizedNode state = new RealizedNode();
        state.setSize(0.0d, 0.0d);
        state.setFillColor((Color)null);
        state.setSecondaryFillColor((Color)null);
        state.setLineColor((Color)null);
        // Always removes index 0 until the count is zero, so the loop does not depend on how
        // removal re-indexes labels.
        while (state.getLabelCount() > 0) {
            state.removeLabel(state.getLabel(0));
        }
        return state;
    }

    private static Item createDefaults(final Map realizerMap) {
        // If the map lacks a valid entry for this key, a FallbackConfiguration is inserted. This
        // mutates the caller's map.
        if (!hasEntry((wbClass == null) ? (wbClass = loadClass("app.graph.Wb"))
                : wbClass, realizerMap)) {
            realizerMap.put((wbClass == null) ? (wbClass = loadClass("app.graph.Wb"))
                    : wbClass, new FallbackConfiguration());
        }
        final RealizedNode realizer = new RealizedNode(EMPTY_PAINTER_CACHE);
        // Initialized from the map under TEMPORARY_KEY after being built from the empty template.
        RealizerRegistry.initRealizer(realizer, TEMPORARY_KEY, realizerMap);
        return realizer;
    }

    private static boolean hasEntry(final Class interfaceClass, final Map map) {
        // Returns false for a missing key or a value of another type, because isInstance(null) is
        // false.
        return interfaceClass.isInstance(map.get(interfaceClass));
    }

    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error, so catch blocks for Exception do not see a missing class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
