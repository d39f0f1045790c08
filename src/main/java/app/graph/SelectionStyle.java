package app.graph;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * <p>
 * Decides whether a graph object counts as selected, based on its selection state in the graph
 * and a style for its object type.
 * </p>
 * <p>
 * Each style is a bit mask: the {@link #STYLE_SELECTED} bit accepts objects that are selected in the
 * graph, the {@link #STYLE_UNSELECTED} bit accepts objects that are not selected.
 * </p>
 * <p>
 * This implementation is not synchronized.
 * </p>
 */
public class SelectionStyle implements L.select.SelectionFilter {
    /**
     * Style value with all bits set.
     */
    public static final int STYLE_ANY = -1;
    /**
     * Style bit that accepts objects which are selected in the graph.
     */
    public static final int STYLE_SELECTED = 1;
    /**
     * Style bit that accepts objects which are not selected in the graph.
     */
    public static final int STYLE_UNSELECTED = 2;

    /**
     * Each style is a bit mask. 1 accepts only selected objects, 2 accepts only unselected ones, 3
     * or STYLE_ANY (-1) accepts both, and 0 accepts nothing. Setters do no range check, and any
     * other bits are ignored.
     */
    final Graph2D graph;
    int nodeStyle;
    int markStyle;
    int edgeStyle;
    int labelStyle;

    /**
     * Creates a new decider that uses {@link #STYLE_SELECTED} for all object types.
     * 
     * @param graph
     *          the graph providing the selection state
     */
    public SelectionStyle(Graph2D graph) {
        // By default, every type accepts only objects that are selected.
        this(graph, STYLE_SELECTED, STYLE_SELECTED, STYLE_SELECTED, STYLE_SELECTED);
    }

    /**
     * Creates a new decider that will use the specified styles for computing the result.
     * 
     * @param graph
     *          provides context for deciding whether an element is selected or not
     * @param nodeStyle
     *          the style to use for <code>Node</code> and <code>NodePort</code> objects
     * @param markStyle
     *          the style to use for <code>GraphMark</code> objects
     * @param edgeStyle
     *          the style to use for <code>Edge</code>, <code>BendPoint</code> and
     *          <code>EdgePort</code> objects
     * @param labelStyle
     *          the style to use for <code>EdgeLabel</code> objects
     */
    public SelectionStyle(Graph2D graph, int nodeStyle, int markStyle, int edgeStyle,
            int labelStyle) {
        this.graph = graph;
        this.nodeStyle = nodeStyle;
        this.markStyle = markStyle;
        this.edgeStyle = edgeStyle;
        this.labelStyle = labelStyle;
    }

    /**
     * Returns the style used for <code>Node</code> and <code>NodePort</code> objects.
     */
    public int getNodeStyle() {
        return nodeStyle;
    }

    /**
     * Sets the style used for <code>Node</code> and <code>NodePort</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setNodeStyle(int style) {
        nodeStyle = style;
    }

    /**
     * Returns the style used for <code>GraphMark</code> objects.
     */
    public int getMarkStyle() {
        return markStyle;
    }

    /**
     * Sets the style used for <code>GraphMark</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setMarkStyle(int style) {
        markStyle = style;
    }

    /**
     * Returns the style used for <code>Edge</code>, <code>BendPoint</code> and
     * <code>EdgePort</code> objects.
     */
    public int getEdgeStyle() {
        return edgeStyle;
    }

    /**
     * Sets the style used for <code>Edge</code>, <code>BendPoint</code> and
     * <code>EdgePort</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setEdgeStyle(int style) {
        edgeStyle = style;
    }

    /**
     * Returns the style used for <code>EdgeLabel</code> objects.
     */
    public int getLabelStyle() {
        return labelStyle;
    }

    /**
     * Sets the style used for <code>EdgeLabel</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setLabelStyle(int style) {
        labelStyle = style;
    }

    /**
     * Determines whether the specified graph object is considered to be selected.
     * <p>
     * An object that is selected in the underlying graph is accepted if its type's style contains
     * {@link #STYLE_SELECTED}; an object that is not selected is accepted if the style contains
     * {@link #STYLE_UNSELECTED}. Objects of other types are never accepted.
     * </p>
     * 
     * @param object
     *          the graph object to check
     * @return <code>true</code> if the graph object is considered selected
     */
    public boolean isSelectedFor(final Object object) {
        // The first matching instanceof branch wins, so a type that implements several of these
        // checked types gets the earliest style. An edge's selection is read from its view in the
        // graph.
        if (object instanceof Edge) {
            final Edge edge = (Edge)object;
            if (this.graph.getEdgeRealizer(edge).isSelected()) {
                return (this.edgeStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.edgeStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof Node) {
            final Node node = (Node)object;
            if (this.graph.getNodeRealizer(node).isSelected()) {
                return (this.nodeStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.nodeStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof EdgeLabel) {
            final EdgeLabel label = (EdgeLabel)object;
            // A label counts as selected only if it lies on no edge or its edge is visible. A
            // selected label of a hidden edge falls under the STYLE_UNSELECTED test.
            if (label.isSelected() && (label.getEdgeView() == null || label.getEdgeView().isVisible())) {
                return (this.labelStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.labelStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof BendPoint) {
            // Bend points take their selection from their edge's view and use the edge style, the
            // same as edges.
            if (this.graph.getEdgeRealizer(((BendPoint)object).getEdge()).isSelected()) {
                return (this.edgeStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.edgeStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof EdgePort) {
            if (((EdgePort)object).getEdgeView().isSelected()) {
                return (this.edgeStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.edgeStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof GraphMark) {
            if (((GraphMark)object).isSelected()) {
                return (this.markStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.markStyle & STYLE_UNSELECTED) != 0;
            }
        } else if (object instanceof NodePort) {
            // Node ports follow their node view's selection and use the node style.
            if (((NodePort)object).getOwner().isSelected()) {
                return (this.nodeStyle & STYLE_SELECTED) != 0;
            } else {
                return (this.nodeStyle & STYLE_UNSELECTED) != 0;
            }
        }
        // Any other type, and also null, is rejected whatever the styles are.
        return false;
    }
}
