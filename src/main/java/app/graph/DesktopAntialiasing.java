/*
 * Turns on antialiasing for a Graphics2D, then adds the desktop font hints that the AWT toolkit
 * reports, preferring the hints for the device being drawn on over the general ones. The
 * constructor is private, so instances can only be created from inside this class.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

class DesktopAntialiasing implements RenderingHandler {

	private DesktopAntialiasing() {
    }

	@Override
	public String toString() {
		return "anti-aliasing handler desktop";
	}
	
	public void applyRendering(NodeContext context, Graphics2D gc) {
    
    	// This is set before the desktop hints are added, so a desktop hint for the same key would
    	// override it.
    	gc.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Map hints = desktopHintsFor(deviceOf(gc));
        if(hints != null)
            gc.addRenderingHints(hints);
        
    }
    
    // Prefers the device-specific desktop hints over the generic ones.
    private static Map desktopHintsFor(GraphicsDevice device) {
        Toolkit kit = Toolkit.getDefaultToolkit();

        String DESKTOP_HINTS_KEY = "awt.font.desktophints";
		if(device != null) {
            // The per-device key is the base key plus "." plus the device ID string; if it yields
            // null, the general key is tried next.
            Map ret = readDesktopProperty(kit, DESKTOP_HINTS_KEY + "." + device.getIDstring());
            if(ret != null)
                return ret;
        }
        return readDesktopProperty(kit, DESKTOP_HINTS_KEY);
    }
    
    private static Map readDesktopProperty(Toolkit kit, String key) {
        // A missing property comes back as null and passes through the cast, which leads
        // applyRendering to add no hints.
        return (Map)kit.getDesktopProperty(key);
        
        
    }

    private static GraphicsDevice deviceOf(Graphics2D gc) {
        GraphicsConfiguration conf = gc.getDeviceConfiguration();
        // A context without a configuration yields null, which makes desktopHintsFor consult only
        // the general key.
        return conf == null ? null : conf.getDevice();
    }
}
