/*
 * Fades one edge by keeping its red, green and blue and replacing its alpha on each step with the
 * interpolator's value scaled to 0–255. start snapshots the edge's color and visibility, then adds
 * the edge to the repainter before the base start, so steps and restoreColor work from the state
 * at that moment. stop removes the edge from the repainter before the base stop.
 */
package app.graph;

import app.anim.Interpolator;
import app.anim.ValueSetter;

import java.awt.Color;

final class ColorFadeAnimator extends AbstractAnimation {
   private final EdgeView edge;
   private final Interpolator alpha;
   private final ValueSetter updater;
   private final ViewRepainter listener;
   private Color originalColor;
   private boolean originalVisible;

   public ColorFadeAnimator(EdgeView edge, Interpolator alpha, ValueSetter updater, Timeline timeline, long length, ViewRepainter listener) {
      super(timeline, length);
      this.edge = edge;
      this.alpha = alpha;
      this.updater = updater;
      this.listener = listener;
      this.originalColor = edge.getColor();
      this.originalVisible = edge.isVisible();
   }

   public void start() {
      this.originalColor = this.edge.getColor();
      this.originalVisible = this.edge.isVisible();
      if (this.listener != null) {
         this.listener.addEdge(this.edge);
      }

      super.start();
   }

   public void step(double t) {
      this.updater.set(t);
      // The updater is given t first, and alpha is read afterwards; for example, 0.5 gives
      // (int)127.5 = 127. A value outside 0..1 yields an alpha outside 0–255, which the Color
      // constructor rejects.
      this.edge
         .setColor(
            new Color(
               this.originalColor.getRed(), this.originalColor.getGreen(), this.originalColor.getBlue(), (int)(this.alpha.getValue() * 255.0)
            )
         );
   }

   public void stop() {
      if (this.listener != null) {
         this.listener.removeEdge(this.edge);
      }

      super.stop();
   }

   /**
    * Leaves the edge fully transparent but visible, a starting point for a fade-in.
    */
   void hideColor() {
      this.edge.setColor(new Color(this.originalColor.getRed(), this.originalColor.getGreen(), this.originalColor.getBlue(), 0));
      this.edge.setVisible(true);
   }

   /**
    * Puts back the color and visibility captured by the last start, or by the constructor if start
    * was never called.
    */
   void restoreColor() {
      this.edge.setColor(this.originalColor);
      this.edge.setVisible(this.originalVisible);
   }
}
