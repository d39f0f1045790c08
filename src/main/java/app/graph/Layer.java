/*
 * Handles drag-and-drop onto the graph canvas. On enter it asks the controller's drop handler for
 * the dragged item. In move or create mode it puts a copy of that item into a preview graph at the
 * pointer, and it shows preview, snapping and guide glyphs. On each drag-over it moves the preview
 * node and refreshes snapping. On drop it removes that feedback, computes the target point and
 * passes the item to the controller. The pointer position and the preview center recorded on enter
 * are shared by all three steps: later pointer positions become node positions by adding their
 * offset from the first to the second.
 */
package app.graph;

import app.anim.Bounds;
import app.geom.Point;
import app.reflect.Node;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

class Layer implements DropTargetListener {
   private final NodeContext canvas;
   private ViewRepainter feedback;
   private final DragSupport dragSupport;
   private final GraphController controller;
   private Item draggedItem;
   private LayerPainter dragHandler;
   private Paintable snapHandler;
   /**
    * World coordinates of the pointer when the drag entered.
    */
   private Point2D.Double dragLocation;
   /**
    * Center of the preview node at enter, or the entry pointer when no preview node is made.
    */
   private Point2D.Double nodeOrigin;
   /**
    * Set on enter when dragging is enabled. While true, drag-over feeds raw rather than snapped
    * coordinates to snapping, and drop passes the raw pointer on as the drop point.
    */
   private boolean previewActive;

   public Layer(GraphController controller, NodeContext canvas) {
      this.controller = controller;
      this.canvas = canvas;
      this.dragLocation = new Point2D.Double();
      // The repainter owns the drag, snap and guide glyphs, so one updateView call repaints all of
      // them.
      this.feedback = new ViewRepainter(canvas);
      this.dragHandler = new LayerPainter(this);
      this.dragSupport = controller.getDragSupport();
      this.snapHandler = this.dragSupport.getSnapHandler();
      this.feedback.addGlyph(this.dragHandler);
      this.feedback.addGlyph(this.snapHandler);
      this.feedback.addGlyph(GraphController.getEditorState(controller).getGuidePainter());
      this.nodeOrigin = new Point2D.Double();
   }

   public void dragEnter(DropTargetDragEvent event) {
      // Reset on every enter so an earlier drag's setting doesn't carry over.
      this.previewActive = false;
      Item item = (Item)GraphController.getDropHandler(this.controller).dragOver(event);
      if (item != null) {
         this.checkAcceptable(event);
         java.awt.Point location = event.getLocation();
         this.dragLocation.x = this.canvas.toWorldX(location.x);
         this.dragLocation.y = this.canvas.toWorldY(location.y);
         if (this.controller.moveMode || this.controller.createMode) {
            // Clearing the preview graph leaves only the node for the current drag.
            Graph2D model = this.dragHandler.model;
            model.clear();
            // A copy is placed, so the dragged item itself is never moved by the preview.
            Item clone = item.copy();
            clone.setLocation(this.dragLocation.x, this.dragLocation.y);
            Node node = model.createNode(clone);
            this.draggedItem = model.getNodeRealizer(node);
            this.nodeOrigin.x = this.draggedItem.getCenterX();
            this.nodeOrigin.y = this.draggedItem.getCenterY();
         } else {
            this.nodeOrigin.x = this.dragLocation.x;
            this.nodeOrigin.y = this.dragLocation.y;
         }

         if (this.controller.moveMode) {
            this.canvas.addPaintable(this.dragHandler);
         }

         if (this.controller.isDragEnabled()) {
            this.previewActive = GraphController.isPreviewable(this.canvas);
            if (this.isDragSupported()) {
               this.dragSupport.updateDrag(this.canvas, this.dragLocation.x, this.dragLocation.y, this.snapHandler);
               // Removing the snap glyph first keeps one left over from an earlier drag from being
               // added twice.
               this.canvas.removePaintable(this.snapHandler);
               this.canvas.addPaintable(this.snapHandler);
            }
         }

         // draggedItem is set here, because create mode always takes the copy branch above.
         if (this.controller.createMode) {
            ArrayList ns = new ArrayList(1);
            ns.add(this.draggedItem.getNode());
            GraphController.getEditorState(this.controller).beginSession(this.canvas);
            GraphController.getEditorState(this.controller)
               .createNodes(
                  new Point(this.dragLocation.x, this.dragLocation.y),
                  ns,
                  Collections.EMPTY_LIST,
                  Collections.EMPTY_SET,
                  Bounds.of(new Rectangle2D.Double(this.draggedItem.getX(), this.draggedItem.getY(), this.draggedItem.getWidth(), this.draggedItem.getHeight()))
               );
            this.feedback.updateView();
         }
      }
   }

   /**
    * Used on enter, on every drag-over and on action changes, so the drop handler can refuse the
    * drag at any point.
    */
   private void checkAcceptable(DropTargetDragEvent e) {
      if (!GraphController.getDropHandler(this.controller).acceptDrag(e)) {
         e.rejectDrag();
      }
   }

   public void drop(DropTargetDropEvent event) {
      java.awt.Point location = event.getLocation();
      double x = this.canvas.toWorldX(location.x);
      double y = this.canvas.toWorldY(location.y);
      // Snapping to guides applies only in create mode; otherwise the raw world point is used.
      Point worldPoint = this.controller.createMode ? GraphController.getEditorState(this.controller).snapPoint(new Point(x, y)) : new Point(x, y);
      // Feedback is removed before the drop is evaluated, whether or not the drop is accepted.
      this.cancelDrag();
      if (GraphController.getDropHandler(this.controller).acceptDrop(event)) {
         try {
            event.acceptDrop(event.getDropAction());
            Item item = (Item)GraphController.getDropHandler(this.controller).drop(event);
            if (item != null) {
               double px;
               double py;
               // Without a preview node the item goes to the pointer. Otherwise the node keeps its
               // offset from the pointer: with origin (100,50), entry point (90,40) and drop point
               // (130,70), it lands at (140,80).
               if (!this.controller.moveMode && !this.controller.createMode) {
                  px = x;
                  py = y;
               } else {
                  px = this.nodeOrigin.x + worldPoint.x - this.dragLocation.x;
                  py = this.nodeOrigin.y + worldPoint.y - this.dragLocation.y;
               }

               // The raw pointer is passed on as a drop point only while preview is active;
               // otherwise the drop point is cleared.
               GraphController.setDropPoint(this.canvas, this.previewActive ? new Point(x, y) : null);
               boolean result = this.controller.dropItem(this.canvas, item, px, py);
               if (result) {
                  event.dropComplete(true);
                  this.controller.finishDrop(this.canvas);
               } else {
                  event.dropComplete(false);
               }
            } else {
               event.dropComplete(false);
            }
         } catch (RuntimeException e) {
            event.dropComplete(false);
            throw e;
         }
      } else {
         event.rejectDrop();
      }
   }

   private void cancelDrag() {
      this.canvas.removePaintable(this.snapHandler);
      this.canvas.removePaintable(this.dragHandler);
      // Invalidating the layers makes the removed glyphs disappear on the next repaint.
      this.canvas.getLayerManager().invalidate();
      if (this.controller.createMode) {
         GraphController.getEditorState(this.controller).clearGuides();
         this.feedback.updateView();
      }
   }

   public void dragExit(DropTargetEvent event) {
      this.cancelDrag();
   }

   public void dropActionChanged(DropTargetDragEvent e) {
      this.checkAcceptable(e);
   }

   public void dragOver(DropTargetDragEvent e) {
      Item item = this.draggedItem;
      // The preview node follows the pointer only in move mode and only once a preview node
      // exists.
      boolean moving = this.controller.moveMode && item != null;
      boolean supports = this.isDragSupported();
      if (moving || supports) {
         java.awt.Point location = e.getLocation();
         double x = this.canvas.toWorldX(location.x);
         double y = this.canvas.toWorldY(location.y);
         if (moving) {
            Point worldPoint = this.controller.createMode ? GraphController.getEditorState(this.controller).snapPoint(new Point(x, y)) : new Point(x, y);
            // Without preview, snapping gets the snapped point; with preview, it gets the raw
            // pointer.
            if (!this.previewActive) {
               x = worldPoint.x;
               y = worldPoint.y;
            }

            item.setCenter(this.nodeOrigin.x + worldPoint.x - this.dragLocation.x, this.nodeOrigin.y + worldPoint.y - this.dragLocation.y);
         }

         if (supports) {
            this.dragSupport.updateDrag(this.canvas, x, y, this.snapHandler);
         }

         this.feedback.updateView();
      }

      // Acceptability is checked on every drag-over, even when there is no feedback to update.
      this.checkAcceptable(e);
   }

   private boolean isDragSupported() {
      return this.dragSupport.isSupported();
   }
}
