/*
 * Checks SelectionStyle.isSelectedFor on one selected node, one selected edge with a bend and one
 * selected label. It runs once with mixed per-type modes and once with the constructor that takes
 * only the graph.
 */
package app.graph;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.reflect.Edge;
import app.reflect.Node;

import org.junit.Test;

public class SelectionStyleTest {
    @Test
    public void eachTypeTakesItsStyle() {
        Graph2D graph = new Graph2D();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge e = graph.createEdge(a, b);
        graph.setLabel(e, "e");
        EdgeView edge = graph.getEdgeRealizer(e);
        // The bend at (5, 5) gives edge.getPoint() a first element to test as a bend.
        edge.addPoint(5, 5);
        EdgeLabel label = edge.getLabel(0);
        graph.setSelected(a, true);
        graph.setSelected(e, true);
        label.setSelected(true);

        // nodes and their ports: selected ones only; edges, bends and edge ports: unselected ones
        // only; labels: both; marks: none
        SelectionStyle style = new SelectionStyle(graph, SelectionStyle.STYLE_SELECTED, 0,
                SelectionStyle.STYLE_UNSELECTED, SelectionStyle.STYLE_ANY);
        assertTrue(style.isSelectedFor(a));
        assertFalse(style.isSelectedFor(b));
        assertTrue(style.isSelectedFor(new NodePort(graph.getNodeRealizer(a))));
        assertFalse(style.isSelectedFor(new NodePort(graph.getNodeRealizer(b))));
        // Edge e is selected, so a mode that admits only unselected edges reports false for it.
        assertFalse(style.isSelectedFor(e));
        assertFalse(style.isSelectedFor(edge.getPoint().first()));
        assertFalse(style.isSelectedFor(edge.getSourceAnchor()));
        assertTrue(style.isSelectedFor(label));
        // This mark reports itself selected but is still refused, because marks are given no
        // style.
        assertFalse(style.isSelectedFor(new GraphMark() {
            public boolean isSelected() {
                return true;
            }
        }));
        // An object that is no graph element is reported unselected.
        assertFalse(style.isSelectedFor("other"));

        // a selected label of a hidden edge counts as unselected
        style = new SelectionStyle(graph);
        assertTrue(style.isSelectedFor(label));
        edge.setVisible(false);
        assertFalse(style.isSelectedFor(label));
    }
}
