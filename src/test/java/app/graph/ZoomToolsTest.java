/*
 * Drives the zoom tools with synthetic AWT events on a 400 by 300 NodeContext and checks the zoom
 * and centre that result. The tools are a dragged box in ZoomAreaTool, a wheel notch handled by
 * ZoomHandler, arrow keys on an OverviewComponent, and text entries in the combo of a ZoomControl.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComboBox;

import org.junit.Test;

public class ZoomToolsTest {
    /**
     * A fresh view of known size, so the expected zoom and centre values can be worked out by
     * hand.
     */
    private static NodeContext view() {
        NodeContext view = new NodeContext();
        view.setSize(400, 300);
        return view;
    }

    private static void mouse(NodeContext view, int id, int x, int y, int modifiers) {
        // Each event is one click of button 1. Callers pass the modifiers, so press and drag carry
        // BUTTON1_DOWN_MASK and the release carries none.
        view.dispatchEvent(new MouseEvent(view, id, 0, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * A box dragged from (100, 100) to (200, 175) fills the view of 400 by 300: zoom 4, centred.
     */
    @Test
    public void draggedBoxZoomsToItsArea() {
        NodeContext view = view();
        view.addViewMode(new ZoomAreaTool());
        mouse(view, MouseEvent.MOUSE_PRESSED, 100, 100, InputEvent.BUTTON1_DOWN_MASK);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 150, 150, InputEvent.BUTTON1_DOWN_MASK);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 200, 175, InputEvent.BUTTON1_DOWN_MASK);
        mouse(view, MouseEvent.MOUSE_RELEASED, 200, 175, 0);
        // The box is 100 by 75. Then 400 / 100 = 4 and 300 / 75 = 4, so both axes agree on zoom 4,
        // and the centre is the box's midpoint (150, 137.5).
        assertEquals(4, view.getZoom(), 1e-9);
        assertEquals(150, view.getCenter().getX(), 1e-9);
        assertEquals(137.5, view.getCenter().getY(), 1e-9);
    }

    /**
     * One notch away from the user at view (100, 150) zooms in by 1.25 and keeps world point
     * (100, 150) under the pointer.
     */
    @Test
    public void wheelZoomsAtThePointer() {
        NodeContext view = view();
        // The handler is not stored anywhere; the test relies on its constructor hooking it into
        // the view.
        new ZoomHandler(view, false);
        // The pointer is at (100, 150), with unit scrolling of amount 3 and a wheel rotation of
        // -1, which is one notch away from the user.
        view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL, 0, 0, 100, 150, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
        assertEquals(1.25, view.getZoom(), 1e-9);
        // After zooming, view x 100 still maps to world x 100, so the world point has not shifted
        // under the pointer.
        assertEquals(100, view.toWorldX(100), 1e-9);
        assertEquals(150, view.toWorldY(150), 1e-9);
    }

    /**
     * With keyboard navigation allowed, the right arrow moves the view by half its width: 100 world
     * units at zoom 2.
     */
    @Test
    public void overviewArrowKeysMoveTheView() {
        NodeContext view = view();
        view.setZoom(2);
        OverviewComponent overview = new OverviewComponent(view);
        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        KeyEvent right = new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
        // The first key listener is called directly, so focus and event dispatch play no part. The
        // view is 400 wide, which at zoom 2 is 200 world units; half of that moves the centre x to
        // 300, and y stays at 150.
        overview.getKeyListeners()[0].keyPressed(right);
        assertEquals(300, view.getCenter().getX(), 1e-9);
        assertEquals(150, view.getCenter().getY(), 1e-9);
    }

    /**
     * Choosing "200%" zooms to 2; typed "125.5 %" to 1.255.
     */
    @Test
    public void zoomComboSetsTheZoom() {
        NodeContext view = view();
        ZoomControl control = new ZoomControl(view);
        JComboBox combo = ZoomControl.comboOf(control);
        // Both a compact percent string and one with a space before the sign must be accepted:
        // 200% gives 2, and 125.5 % gives 1.255.
        combo.setSelectedItem("200%");
        assertEquals(2, view.getZoom(), 1e-9);
        combo.setSelectedItem("125.5 %");
        assertEquals(1.255, view.getZoom(), 1e-9);
    }
}
