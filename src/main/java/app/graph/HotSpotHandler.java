/*
 * Places up to eight handles around an item's bounding box and leaves drawing and hit testing of
 * each one to a subclass. An int mask picks which handles exist, one of its low eight bits per
 * handle. The ids passed to paintSpot and hitTestSpot, and returned by hotSpotAt, are 0 to 2 along
 * the top, 3 to 5 along the bottom, and 6 and 7 at the left and right middles. Both methods
 * compute positions the same way, so a handle is hit where it was drawn.
 */
package app.graph;

import java.awt.Graphics2D;

public abstract class HotSpotHandler implements Paintable, HotSpotListener {
    /**
     * Bits above the low eight are never tested; a mask of 0 turns off both painting and hit
     * testing.
     */
    private final int hotSpotMask;

    /**
     * 255 sets all eight bits, so every handle is present.
     */
    public HotSpotHandler() { this(255); }

    public HotSpotHandler(int mask) { this.hotSpotMask = mask; }

    protected abstract void paintSpot(byte id, double x, double y, Graphics2D g);

    protected abstract boolean hitTestSpot(byte id, double x, double y, double px, double py);

    /**
     * Default colour for all handles; override this to colour them per item.
     */
    protected void setHotSpotColor(Item item, Graphics2D g) {
        g.setColor(Item.getHandleColor());
    }

    public void paintHotSpots(Item item, Graphics2D g) {
        if (this.hotSpotMask != 0) {
            this.setHotSpotColor(item, g);

            // Handles sit 6 units outside the corners and at the edge midpoints. For an item at
            // (10, 20) sized 40 x 30, the top-middle handle is at (30, 14) and the bottom-right
            // one at (56, 56).
            double width = item.getWidth();
            double height = item.getHeight();
            double halfWidth = width * 0.5;
            double halfHeight = height * 0.5;
            double left = item.getX();
            double top = item.getY();
            
            if ((this.hotSpotMask & 1) != 0) {
                this.paintSpot((byte) 0, left - 6.0, top - 6.0, g);
            }

            if ((this.hotSpotMask & 2) != 0) {
                this.paintSpot((byte) 1, left + halfWidth, top - 6.0, g);
            }

            if ((this.hotSpotMask & 4) != 0) {
                this.paintSpot((byte) 2, left + width + 6.0, top - 6.0, g);
            }

            // Bit 8 maps to id 6, so from here bit order and id order differ: the bits run row by
            // row, while the ids finish the top and bottom rows before the middles.
            if ((this.hotSpotMask & 8) != 0) {
                this.paintSpot((byte) 6, left - 6.0, top + halfHeight, g);
            }
            
            if ((this.hotSpotMask & 16) != 0) {
                this.paintSpot((byte) 7, left + width + 6.0, top + halfHeight, g);
            }

            if ((this.hotSpotMask & 32) != 0) {
                this.paintSpot((byte) 3, left - 6.0, top + height + 6.0, g);
            }
            
            if ((this.hotSpotMask & 64) != 0) {
                this.paintSpot((byte) 4, left + halfWidth, top + height + 6.0, g);
            }
            
            if ((this.hotSpotMask & 128) != 0) {
                this.paintSpot((byte) 5, left + width + 6.0, top + height + 6.0, g);
            }
            
            return;
        }
    }

    /**
     * Returns the id of the first enabled handle that hitTestSpot accepts, in the same order as
     * painting, so where handles overlap on a small item the earlier one wins. 8 means no handle
     * and is also returned when the mask is 0.
     */
    public byte hotSpotAt(Item item, double x, double y) {
        if (this.hotSpotMask != 0) {
            double width = item.getWidth();
            double height = item.getHeight();
            double halfWidth = width * 0.5;
            double halfHeight = height * 0.5;
            double left = item.getX();
            double top = item.getY();
            
            if ((this.hotSpotMask & 1) != 0 && this.hitTestSpot((byte) 0, left - 6.0, top - 6.0, x, y)) {
                return 0;
            }

            if ((this.hotSpotMask & 2) != 0 && this.hitTestSpot((byte) 1, left + halfWidth, top - 6.0, x, y)) {
                return 1;
            }

            if ((this.hotSpotMask & 4) != 0 && this.hitTestSpot((byte) 2, left + width + 6.0, top - 6.0, x, y)) {
                return 2;
            }

            if ((this.hotSpotMask & 8) != 0 && this.hitTestSpot((byte) 6, left - 6.0, top + halfHeight, x, y)) {
                return 6;
            }

            if ((this.hotSpotMask & 16) != 0 && this.hitTestSpot((byte) 7, left + width + 6.0, top + halfHeight, x, y)) {
                return 7;
            }

            if ((this.hotSpotMask & 32) != 0 && this.hitTestSpot((byte) 3, left - 6.0, top + height + 6.0, x, y)) {
                return 3;
            }

            if ((this.hotSpotMask & 64) != 0 && this.hitTestSpot((byte) 4, left + halfWidth, top + height + 6.0, x, y)) {
                return 4;
            }

            if ((this.hotSpotMask & 128) != 0 && this.hitTestSpot((byte) 5, left + width + 6.0, top + height + 6.0, x, y)) {
                return 5;
            }
        }
        return 8;
    }
}
