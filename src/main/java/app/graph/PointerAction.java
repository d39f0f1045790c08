/*
 * Stores an item's width and height when built, and when applied sets the item back to that size
 * and deselects it. For example, an item built at 40 x 30 and later resized returns to 40 x 30.
 * The anchor angle and length it reports are both zero.
 */
package app.graph;

final class PointerAction extends BaseAction implements app.core.Adjustment {
    private final double anchorX;
    private final double anchorY;
    private final Item item;
    private final Tool tool;

    PointerAction(Tool tool, Item item) {
        this.tool = tool;
        this.anchorX = item.getWidth();
        this.anchorY = item.getHeight();
        this.item = item;
    }

    public double getAnchorAngle() {
        return 0.0;
    }

    public double getAnchorLength() {
        return 0.0;
    }

    public void apply() {
        this.item.setSize(this.anchorX, this.anchorY);
        this.item.setSelected(false);
    }
}
