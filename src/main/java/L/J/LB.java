package L.J;

import app.layout.EdgeLabel;
import app.layout.LayoutGraph;
import app.layout.NodeLabel;
import app.reflect.Edge;
import app.reflect.Node;

import java.util.Arrays;

/**
 * Another name of {@link LayoutGraph}, which extends it, under the short names the bus routing
 * calls. Node labels are read as {@link SA}, edge labels as {@link SG}.
 */
public abstract class LB extends L.j.Graph {
    public abstract NodeLabel[] getNodeLabels(Node v);

    public abstract EdgeLabel[] getEdgeLabels(Edge e);

    public abstract double getX(Node v);

    public abstract double getY(Node v);

    public abstract double getWidth(Node v);

    public abstract double getHeight(Node v);

    public abstract void setSize(Node v, double width, double height);

    public SA[] W_6(Node node) {
        return (SA[]) Arrays.asList(getNodeLabels(node)).toArray(new SA[0]);
    }

    public SG[] W_8(Edge edge) {
        return (SG[]) Arrays.asList(getEdgeLabels(edge)).toArray(new SG[0]);
    }

    public L.e.Y W_32(Node node) {
        return new L.e.Y(getWidth(node), getHeight(node));
    }

    public void S(Node node, double width, double height) {
        setSize(node, width, height);
    }

    public void W(Node node, L.e.Y size) {
        setSize(node, size.W, size.L_3);
    }

    /**
     * The box of the node as it is now.
     */
    public W2 W_9(Node node) {
        Node v = node;
        return new W2(getX(v), getY(v), getWidth(v), getHeight(v));
    }
}
