/*
 * Exposes one GraphLabel as a paint host that draws only the label, with nothing in the
 * background, and reports the label's bounds.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements ChartHost {
   private final GraphLabel target;
   private final Rectangle cachedBounds = new Rectangle();

   BoundsPainter(GraphLabel target) {
      this.target = target;
   }

   public void paintBackground(Graphics2D gfx) {
   }

   public void paint(Graphics2D gfx) {
      // Drawing is forced on just for this render, and the caller's previous setting is put back
      // afterwards.
      boolean wasInMemoryGraphicsBuffering = this.target.isDrawingEnabled();
      this.target.setDrawingEnabled(true);
      this.target.render(gfx);
      this.target.setDrawingEnabled(wasInMemoryGraphicsBuffering);
   }

   public Rectangle getBounds() {
      // A width and height of -1 mark the reused rectangle as empty, so bounds from an earlier
      // call are not carried into computeBounds; every call returns this same instance.
      this.cachedBounds.width = this.cachedBounds.height = -1;
      this.target.computeBounds(this.cachedBounds);
      return this.cachedBounds;
   }
}
