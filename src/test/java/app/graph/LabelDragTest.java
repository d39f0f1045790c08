package app.graph;

import static org.junit.Assert.assertEquals;

import app.reflect.Edge;
import app.reflect.Node;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class LabelDragTest {
    private static void mouse(NodeContext view, int id, int x, int y, int modifiers) {
        // Every event uses button 1 and one click; modifiers gives the keys and buttons held.
        view.dispatchEvent(new MouseEvent(view, id, 0, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * The edge runs from (40, 20) to (260, 20); its label of 30 by 16 lies at (150, 20). Dropped
     * with shift at (98, 9), it snaps to the candidate a quarter along the edge above the line,
     * centred at (95, 10). A second drag that Escape cancels leaves it there.
     */
    @Test
    public void draggedLabelSnapsToCandidateAndEscapePutsItBack() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        graph.setLocation(a, 0, 0);
        graph.setSize(a, 40, 40);
        Node b = graph.createNode();
        graph.setLocation(b, 260, 0);
        graph.setSize(b, 40, 40);
        Edge e = graph.createEdge(a, b);
        graph.setLabel(e, "label");
        EdgeLabel label = graph.getEdgeRealizer(e).getLabel(0);
        label.setSize(30, 16);
        NodeContext view = new NodeContext(graph);
        view.setSize(400, 300);
        view.addViewMode(new EditMode());

        // The label starts midway between the centres (20, 20) and (280, 20), at x 150.
        mouse(view, MouseEvent.MOUSE_PRESSED, 150, 20, InputEvent.BUTTON1_DOWN_MASK);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 98, 9, InputEvent.BUTTON1_DOWN_MASK);
        // Shift is down only at the release, which is where the label snaps to a candidate.
        mouse(view, MouseEvent.MOUSE_RELEASED, 98, 9, InputEvent.SHIFT_DOWN_MASK);
        PortLocation port = (PortLocation) label.getPortHint();
        assertEquals(0.25, port.getRatio(), 1e-9);
        assertEquals(1, port.getSide());
        // A quarter along the edge from 40 to 260 is 40 + 0.25 * 220 = 95. y 10 puts the label
        // above the line at y 20.
        assertEquals(95, label.getBox().getCenter().x, 1e-9);
        assertEquals(10, label.getBox().getCenter().y, 1e-9);

        // The second drag is grabbed at the snapped label's new centre.
        mouse(view, MouseEvent.MOUSE_PRESSED, 95, 10, InputEvent.BUTTON1_DOWN_MASK);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 200, 100, InputEvent.BUTTON1_DOWN_MASK);
        KeyEvent escape = new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        // headless, key events reach the view's listeners only directly
        for (KeyListener l : view.getKeyListeners()) {
            l.keyPressed(escape);
        }
        // The release after Escape must not place the label at (200, 100).
        mouse(view, MouseEvent.MOUSE_RELEASED, 200, 100, 0);
        assertEquals(port, label.getPortHint());
        assertEquals(95, label.getBox().getCenter().x, 1e-9);
    }

    /**
     * A handler whose move was cancelled starts the next one from its model's default port, in the
     * middle of the edge.
     */
    @Test
    public void cancelledHandlerStartsAnotherMove() {
        Graph2D graph = new Graph2D();
        Edge e = graph.createEdge(graph.createNode(), graph.createNode());
        graph.setLabel(e, "label");
        EdgeLabel label = graph.getEdgeRealizer(e).getLabel(0);
        NodeContext view = new NodeContext(graph);
        EditMode mode = new EditMode();
        view.addViewMode(mode);
        EdgeMoveHandler handler = new EdgeMoveHandler(label.getModel());
        ViewEvent event = new ViewEvent(mode, label, MouseEvent.BUTTON1, 0, 0, false);

        // The cancel comes before any start. The next start must still work and begins at the
        // model's default port, ratio 0.5.
        handler.onMoveCancel(event);
        handler.onMoveStart(event);
        assertEquals(0.5, EdgeMoveHandler.sourcePortOf(handler).getRatio(), 0);
    }
}
