package bus.routing;

/**
 * Orders boxes by their area.
 */
class BoxOrder {
	static double sortKey(app.geom.Rect box) {
		// This is the area, so a 2 by 3 box and a 3 by 2 box both sort as 6.
		return box.getWidth() * box.getHeight();
	}
}
