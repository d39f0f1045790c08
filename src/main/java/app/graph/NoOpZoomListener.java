/*
 * Zoom listener whose two callbacks do nothing, for places that need some listener.
 */
package app.graph;

import app.util.ZoomListener;

class NoOpZoomListener implements ZoomListener {
	public void zoomChanging(double zoom) {
	}

	public void zoomChanged(double zoom) {
	}

}
