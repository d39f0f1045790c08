package app.graph;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * <p>
 * Decides whether a graph object counts as selected, based on its selection state in the graph
 * and a style for its object type.
 * </p>
 * <p>
 * Each style is a bit mask: the {@link #STYLE_ALL} bit accepts objects that are selected in the
 * graph, the {@link #STYLE_NONE} bit accepts objects that are not selected.
 * </p>
 * <p>
 * This implementation is not synchronized.
 * </p>
 */
public class SelectionStyle implements L.select.SelectionFilter {
    /**
     * Style value with all bits set.
     */
    public static final int DEFAULT_ONE = -1;
    /**
     * Style bit that accepts objects which are selected in the graph.
     */
    public static final int STYLE_ALL = 1;
    /**
     * Style bit that accepts objects which are not selected in the graph.
     */
    public static final int STYLE_NONE = 2;

    /**
     * Each style is a bit mask. 1 accepts only selected objects, 2 accepts only unselected ones, 3
     * or DEFAULT_ONE (-1) accepts both, and 0 accepts nothing. Setters do no range check, and any
     * other bits are ignored.
     */
    final Graph2D graph;
    int nodeStyle;
    int edgeStyle;
    int portStyle;
    int labelStyle;

    /**
     * Creates a new decider that uses {@link #STYLE_ALL} for all object types.
     * 
     * @param graph
     *          the graph providing the selection state
     */
    public SelectionStyle(Graph2D graph) {
        // By default, every type accepts only objects that are selected.
        this(graph, STYLE_ALL, STYLE_ALL, STYLE_ALL, STYLE_ALL);
    }

    /**
     * Creates a new decider that will use the specified styles for computing the result.
     * 
     * @param graph
     *          provides context for deciding whether an element is selected or not
     * @param nodeStyle
     *          the style to use for <code>Node</code> and <code>NodePort</code> objects
     * @param edgeStyle
     *          the style to use for <code>GraphMark</code> objects
     * @param portStyle
     *          the style to use for <code>Edge</code>, <code>BendPoint</code> and
     *          <code>EdgePort</code> objects
     * @param labelStyle
     *          the style to use for <code>EdgeHandle</code> objects
     */
    public SelectionStyle(Graph2D graph, int nodeStyle, int edgeStyle, int portStyle,
            int labelStyle) {
        this.graph = graph;
        this.nodeStyle = nodeStyle;
        this.edgeStyle = edgeStyle;
        this.portStyle = portStyle;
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
    public int getEdgeStyle() {
        return edgeStyle;
    }

    /**
     * Sets the style used for <code>GraphMark</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setEdgeStyle(int style) {
        edgeStyle = style;
    }

    /**
     * Returns the style used for <code>Edge</code>, <code>BendPoint</code> and
     * <code>EdgePort</code> objects.
     */
    public int getPortStyle() {
        return portStyle;
    }

    /**
     * Sets the style used for <code>Edge</code>, <code>BendPoint</code> and
     * <code>EdgePort</code> objects.
     * 
     * @param style
     *          the style to use
     */
    public void setPortStyle(int style) {
        portStyle = style;
    }

    /**
     * Returns the style used for <code>EdgeHandle</code> objects.
     */
    public int getLabelStyle() {
        return labelStyle;
    }

    /**
     * Sets the style used for <code>EdgeHandle</code> objects.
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
     * {@link #STYLE_ALL}; an object that is not selected is accepted if the style contains
     * {@link #STYLE_NONE}. Objects of other types are never accepted.
     * </p>
     * 
     * @param obj
     *          the graph object to check
     * @return <code>true</code> if the graph object is considered selected
     */
    public boolean isSelectedFor(final Object obj) {
        // The first matching instanceof branch wins, so a type that implements several of these
        // checked types gets the earliest style. An edge's selection is read from its view in the
        // graph.
        if (obj instanceof Edge) {
            final Edge edge = (Edge)obj;
            if (this.graph.getEdgeRealizer(edge).isSelected()) {
                return (this.portStyle & STYLE_ALL) != 0;
            } else {
                return (this.portStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof Node) {
            final Node node = (Node)obj;
            if (this.graph.getNodeRealizer(node).isSelected()) {
                return (this.nodeStyle & STYLE_ALL) != 0;
            } else {
                return (this.nodeStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof EdgeLabel) {
            final EdgeLabel label = (EdgeLabel)obj;
            // A label counts as selected only if it lies on no edge or its edge is visible. A
            // selected label of a hidden edge falls under the STYLE_NONE test.
            if (label.isSelected() && (label.getEdgeView() == null || label.getEdgeView().isVisible())) {
                return (this.labelStyle & STYLE_ALL) != 0;
            } else {
                return (this.labelStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof BendPoint) {
            // Bend points take their selection from their edge's view and use the port style, the
            // same as edges.
            if (this.graph.getEdgeRealizer(((BendPoint)obj).getEdge()).isSelected()) {
                return (this.portStyle & STYLE_ALL) != 0;
            } else {
                return (this.portStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof EdgePort) {
            if (((EdgePort)obj).getEdgeView().isSelected()) {
                return (this.portStyle & STYLE_ALL) != 0;
            } else {
                return (this.portStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof GraphMark) {
            if (((GraphMark)obj).isSelected()) {
                return (this.edgeStyle & STYLE_ALL) != 0;
            } else {
                return (this.edgeStyle & STYLE_NONE) != 0;
            }
        } else if (obj instanceof NodePort) {
            // Node ports follow their node view's selection and use the node style.
            if (((NodePort)obj).getOwner().isSelected()) {
                return (this.nodeStyle & STYLE_ALL) != 0;
            } else {
                return (this.nodeStyle & STYLE_NONE) != 0;
            }
        }
        // Any other type, and also null, is rejected whatever the styles are.
        return false;
    }
}
