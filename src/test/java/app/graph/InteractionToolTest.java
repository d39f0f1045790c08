package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class InteractionToolTest {
    /**
     * A sub tool that covers the whole view, takes presses if it accepts at all, and turns off at
     * the release.
     */
    static class Recorder extends SubTool {
        final boolean accepting;
        final List events = new ArrayList();

        Recorder(boolean accepting) {
            this.accepting = accepting;
        }

        public boolean contains(double x, double y) {
            return true;
        }

        public boolean accepts(Mouse2DEvent e) {
            // Only presses are accepted. The release still reaches the tool because it became
            // active at the press.
            return accepting && e.getID() == MouseEvent.MOUSE_PRESSED;
        }

        public void handleEvent(Mouse2DEvent e) {
            events.add(e.getID() + " " + e.getX() + " " + e.getY());
            if (e.getID() == MouseEvent.MOUSE_RELEASED) {
                // Turning off at the release is what the final isActive check expects.
                deactivate();
            }
        }
    }

    /**
     * Press and release at view (40, 30) on a view at zoom 2: the second tool, the first that
     * accepts, gets both in world coordinates, the third none.
     */
    @Test
    public void firstAcceptingSubToolGetsTheEvents() {
        NodeContext view = new NodeContext();
        view.setSize(400, 300);
        view.setZoom(2);
        InteractionTool tool = new InteractionTool();
        Recorder refusing = new Recorder(false);
        Recorder first = new Recorder(true);
        Recorder second = new Recorder(true);
        tool.addTool(refusing);
        tool.addTool(first);
        tool.addTool(second);
        EditMode mode = new EditMode();
        mode.addProvider(tool);
        view.addViewMode(mode);

        // View (40, 30) at zoom 2 is world (100 + 40 / 2, 75 + 30 / 2) = (120, 90).
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 1, InputEvent.BUTTON1_DOWN_MASK, 40, 30, 1, false, MouseEvent.BUTTON1));
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 2, 0, 40, 30, 1, false, MouseEvent.BUTTON1));

        // the view's top left corner shows world point (100, 75)
        assertEquals("[501 120.0 90.0, 502 120.0 90.0]", first.events.toString());
        // 501 and 502 are MOUSE_PRESSED and MOUSE_RELEASED. second also accepts, but first comes
        // before it and takes the events, and refusing never accepts.
        assertEquals(0, refusing.events.size() + second.events.size());
        assertEquals(false, first.isActive());
    }

    /**
     * Shift pressed after a mere move replays the move with shift down.
     */
    @Test
    public void modifierReplaysLastMove() {
        NodeContext view = new NodeContext();
        final List moves = new ArrayList();
        view.addViewMode(new InteractionMode() {
            public void mouseMoved(MouseEvent e) {
                super.mouseMoved(e);
                moves.add(e.isShiftDown() + " " + e.getX());
            }
        });
        // A plain move with no modifiers and no button, so the mode has a move it can replay.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 1, 0, 40, 30, 0, false));
        KeyEvent shift = new KeyEvent(view, KeyEvent.KEY_PRESSED, 2, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        // Key events are handed to the view's listeners directly, as in the label drag test.
        for (KeyListener l : view.getKeyListeners()) {
            l.keyPressed(shift);
        }
        // Only the replay has shift down; it repeats the last move's x of 40.
        assertEquals("[false 40, true 40]", moves.toString());
    }
}
