package L.J;

import L.j.b;
import L.j.w;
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
public abstract class LB extends L.j.d {
    public abstract NodeLabel[] getNodeLabels(Node v);

    public abstract EdgeLabel[] getEdgeLabels(Edge e);

    public abstract double getX(Node v);

    public abstract double getY(Node v);

    public abstract double getWidth(Node v);

    public abstract double getHeight(Node v);

    public abstract void setSize(Node v, double width, double height);

    public SA[] W_6(b node) {
        return (SA[]) Arrays.asList(getNodeLabels((Node) node)).toArray(new SA[0]);
    }

    public SG[] W_8(w edge) {
        return (SG[]) Arrays.asList(getEdgeLabels((Edge) edge)).toArray(new SG[0]);
    }

    public L.e.Y W_32(b node) {
        return new L.e.Y(getWidth((Node) node), getHeight((Node) node));
    }

    public void S(b node, double width, double height) {
        setSize((Node) node, width, height);
    }

    public void W(b node, L.e.Y size) {
        setSize((Node) node, size.W, size.L_3);
    }

    /**
     * The box of the node as it is now.
     */
    public W2 W_9(b node) {
        Node v = (Node) node;
        return new W2(getX(v), getY(v), getWidth(v), getHeight(v));
    }
}
