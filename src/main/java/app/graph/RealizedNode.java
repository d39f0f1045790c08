package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The plain node realizer: a rectangle with user data and named properties. New nodes of a
 * {@link Graph2D} get one. A realizer configured by {@link RealizerRegistry} hit-tests, intersects
 * and paints through the services of its configuration where it has them.
 */
public class RealizedNode extends DataNodeRealizer {
    private final Map properties = new HashMap();
    /**
     * The services of the configuration, by service type; none for a plain realizer.
     */
    Map services = Collections.EMPTY_MAP;

    public RealizedNode() {
    }

    public RealizedNode(Item r) {
        super(r);
        if (r instanceof RealizedNode) {
            // The copy is shallow: the copy gets its own map, but the values are the same objects.
            properties.putAll(((RealizedNode) r).properties);
            services = ((RealizedNode) r).services;
        }
    }

    public Item createCopy(Item realizer) {
        return new RealizedNode(realizer);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public boolean contains(double x, double y) {
        // A missing entry gives null, which is no ContainsTest, so the plain rectangle test
        // applies.
        Object test = services.get(ContainsTest.class);
        return test instanceof ContainsTest ? ((ContainsTest) test).contains(this, x, y) : super.contains(x, y);
    }

    public boolean findIntersection(double ix, double iy, double ox, double oy, Point2D result) {
        Object test = services.get(IntersectionTest.class);
        return test instanceof IntersectionTest ? ((IntersectionTest) test).findIntersection(this, ix, iy, ox, oy, result)
                : super.findIntersection(ix, iy, ox, oy, result);
    }

    public void paint(Graphics2D g) {
        Object painter = services.get(Painter.class);
        if (painter instanceof Painter) {
            ((Painter) painter).paint(this, g);
        } else {
            super.paint(g);
        }
    }
}
