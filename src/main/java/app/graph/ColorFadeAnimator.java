package app.graph;

import app.anim.Interpolator;
import app.anim.ValueSetter;

import java.awt.Color;

/**
 * Fades an edge view's alpha while its red, green and blue stay those of the captured color.
 */
final class ColorFadeAnimator extends AbstractAnimation {
   private final EdgeView node;
   private final Interpolator alpha;
   private final ValueSetter updater;
   private final ViewRepainter listener;
   private Color originalColor;
   private boolean originalVisible;

   public ColorFadeAnimator(EdgeView node, Interpolator alpha, ValueSetter updater, Timeline timeline, long length, ViewRepainter listener) {
      super(timeline, length);
      this.node = node;
      this.alpha = alpha;
      this.updater = updater;
      this.listener = listener;
      this.originalColor = node.getColor();
      this.originalVisible = node.isVisible();
   }

   public void start() {
      // Color and visibility are captured again here because the view may have changed since
      // construction. restoreColor returns to these values.
      this.originalColor = this.node.getColor();
      this.originalVisible = this.node.isVisible();
      if (this.listener != null) {
         this.listener.addEdge(this.node);
      }

      super.start();
   }

   public void step(double t) {
      this.updater.set(t);
      this.node
         .setColor(
            new Color(
               this.originalColor.getRed(), this.originalColor.getGreen(), this.originalColor.getBlue(), (int)(this.alpha.getValue() * 255.0)
            )
         );
   }

   public void stop() {
      if (this.listener != null) {
         this.listener.removeEdge(this.node);
      }

      super.stop();
   }

   /**
    * Leaves the view visible but fully transparent, ready to be faded in.
    */
   void hideColor() {
      this.node.setColor(new Color(this.originalColor.getRed(), this.originalColor.getGreen(), this.originalColor.getBlue(), 0));
      this.node.setVisible(true);
   }

   void restoreColor() {
      this.node.setColor(this.originalColor);
      this.node.setVisible(this.originalVisible);
   }
}
