/*
 * Tests two ways that service objects are tied to graph items. ConfigRegistry keeps a map from
 * service interface to implementation under a name, answers lookups by name and interface, and
 * hands the services to an item. PortConfigurationAdapter forwards hit tests, intersections and
 * painting for a port to the services in its map, and adds entries of its own to that map.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ServiceConfigurationTest {
    @Test
    public void registeredLabelBundleIsFoundByName() {
        ConfigRegistry registry = new ConfigRegistry(new HashMap());
        // An empty anonymous instance, because only its identity is checked, through assertSame.
        Hr hr = new Hr() {
        };
        Map services = new HashMap();
        services.put(Hr.class, hr);
        registry.registerConfiguration("bold", services);

        assertSame(hr, registry.lookupConfiguration("bold", Hr.class));
        // An interface that is absent from the registered map gives null for that name.
        assertNull(registry.lookupConfiguration("bold", Ox.class));
        NodeLabel label = new NodeLabel();
        // applyConfiguration puts the registered service into the label's service bundle, and the
        // next line checks it is the same object.
        registry.applyConfiguration(label, "bold");
        assertSame(hr, label.serviceBundle.hrService);
    }

    /**
     * The services see a realizer that carries the port's user data.
     */
    @Test
    public void adapterPaintsHitTestsAndIntersectsThroughTheServices() {
        Map services = new HashMap();
        services.put(ContainsTest.class, new ContainsTest() {
            public boolean contains(Item item, double x, double y) {
                // A hit only when x < 5, so (1, 0) is inside and (9, 0) is outside.
                return "port".equals(((RealizedNode) item).getUserData()) && x < 5;
            }
        });
        services.put(IntersectionTest.class, new IntersectionTest() {
            public boolean findIntersection(Item item, double x, double y, double ox, double oy, Point2D point) {
                // Writes the midpoint of the two points: for (0, 0) and (10, 20) that is (5, 10).
                point.setLocation((x + ox) / 2, (y + oy) / 2);
                return true;
            }
        });
        services.put(Painter.class, new Painter() {
            public void paint(Item item, Graphics2D g) {
                g.setColor(Color.red);
                // A 4 by 4 red square at the origin, so pixel (2, 2) turns red and pixel (6, 6)
                // keeps the transparent value 0.
                g.fillRect(0, 0, 4, 4);
            }
        });
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(services);
        NodePort port = new NodePort(new RealizedNode());
        port.setUserData("port");

        assertTrue(adapter.contains(port, 1, 0));
        assertFalse(adapter.contains(port, 9, 0));
        Point2D p = new Point2D.Double();
        assertTrue(adapter.findIntersection(port, 0, 0, 10, 20, p));
        assertEquals(new Point2D.Double(5, 10), p);
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        adapter.paint(port, image.createGraphics());
        assertEquals(Color.red.getRGB(), image.getRGB(2, 2));
        assertEquals(0, image.getRGB(6, 6));
        // The test never put a value under Wb.class, so this entry was added to the caller's map
        // by the adapter.
        assertTrue(services.get(Wb.class) instanceof FallbackConfiguration);
    }
}
