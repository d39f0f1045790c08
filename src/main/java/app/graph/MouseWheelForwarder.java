/*
 * Forwards every mouse wheel event unchanged to the zoom handler given at construction, with no
 * filtering or state of its own.
 */
package app.graph;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelForwarder implements MouseWheelListener {
   private final ZoomHandler zoomHandler;

   MouseWheelForwarder(ZoomHandler zoomHandler) {
      this.zoomHandler = zoomHandler;
   }

   public void mouseWheelMoved(MouseWheelEvent e) {
      this.zoomHandler.mouseWheelMoved(e);
   }
}
