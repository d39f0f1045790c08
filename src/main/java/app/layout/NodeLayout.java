package app.layout;

/**
 * Location and size of a node in a {@link LayoutGraph}; the location is the upper left corner.
 */
public interface NodeLayout extends app.label.Bounds {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    /**
     * The point given becomes the upper left corner, not the center.
     */
    void setLocation(double x, double y);

    void setSize(double width, double height);
}
