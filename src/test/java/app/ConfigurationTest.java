/*
 * Checks that a configuration, a map from service interface to implementation, changes how labels,
 * ports and node realizers measure, hit-test and paint once it is applied through a registry. Each
 * test first shows the default behaviour and then the behaviour after the configuration is
 * applied.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.graph.ConfigRegistry;
import app.graph.ContainsTest;
import app.graph.GraphLabel;
import app.graph.Item;
import app.graph.LabelLayoutService;
import app.graph.NodeLabel;
import app.graph.NodePort;
import app.graph.Painter;
import app.graph.PortConfigRegistry;
import app.graph.PortConfigurationAdapter;
import app.graph.PortGeometryService;
import app.graph.PortRendererService;
import app.graph.RealizedNode;
import app.graph.RealizerRegistry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Configurations registered and applied from outside the view package.
 */
public class ConfigurationTest {
    /**
     * Hit-tests by x alone: any point with x below 5 is inside, whatever the item or the y value.
     */
    private static final ContainsTest LEFT_OF_5 = new ContainsTest() {
        public boolean contains(Item item, double x, double y) {
            return x < 5;
        }
    };

    @Test
    public void labelIsMeasuredAndHitTestedByTheLayoutOfItsConfiguration() {
        RealizedNode node = new RealizedNode();
        node.setSize(80, 40);
        NodeLabel label = new NodeLabel();
        label.setText("a");
        node.addLabel(label);
        // Under size policy 3 the label takes the node's width of 80, so the point (70, 20) falls
        // on it.
        label.setSizePolicy((byte) 3);
        assertEquals(80, label.getWidth(), 0);
        assertTrue(label.contains(70, 20));

        Map services = new HashMap();
        services.put(LabelLayoutService.class, new LabelLayoutService() {
            public void placeLabel(GraphLabel l, FontRenderContext ctx) {
                l.setSize(2, 2);
            }

            public boolean containsPoint(GraphLabel l, double x, double y) {
                return x < 0;
            }
        });
        ConfigRegistry registry = GraphLabel.getConfigRegistry();
        registry.registerConfiguration("tiny", services);
        // Applying the configuration re-measures the label through placeLabel, which shrinks it to
        // 2 by 2, and sends hit tests to containsPoint, which accepts only negative x.
        registry.applyConfiguration(label, "tiny");
        assertEquals(2, label.getWidth(), 0);
        assertFalse(label.contains(70, 20));
        assertTrue(label.contains(-1, 20));
    }

    @Test
    public void portHitTestsAndPaintsThroughItsConfiguration() {
        NodePort port = new NodePort(new RealizedNode());
        assertFalse(port.contains(1, 0));
        Map services = new HashMap();
        services.put(ContainsTest.class, LEFT_OF_5);
        services.put(Painter.class, new Painter() {
            public void paint(Item item, Graphics2D g) {
                g.setColor(Color.red);
                g.fillRect(0, 0, 4, 4);
            }
        });
        // One adapter serves as both the geometry and the renderer service, taking its hit test
        // and its painter from the services map.
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(services);
        PortConfigRegistry registry = NodePort.getConfigRegistry();
        Map config = registry.createMap();
        config.put(PortGeometryService.class, adapter);
        config.put(PortRendererService.class, adapter);
        registry.register("dot", config);
        registry.applyConfig(port, "dot");

        assertTrue(port.contains(1, 0));
        assertFalse(port.contains(9, 0));
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        port.paint(image.createGraphics());
        // The painter fills the 4 by 4 square at the origin, so pixel (2, 2) turns red.
        assertEquals(Color.red.getRGB(), image.getRGB(2, 2));
    }

    @Test
    public void nodeRealizerHitTestsThroughItsConfiguration() {
        RealizedNode node = new RealizedNode();
        node.setSize(80, 40);
        Map services = new HashMap();
        services.put(ContainsTest.class, LEFT_OF_5);
        // After the configuration named left is set up, containment follows x alone: (-1, 0)
        // counts even outside the 80 by 40 box, and (40, 20) does not.
        RealizerRegistry.initRealizer(node, "left", services);
        assertTrue(node.contains(-1, 0));
        assertFalse(node.contains(40, 20));
    }
}
