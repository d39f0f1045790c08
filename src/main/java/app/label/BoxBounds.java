/*
 * Holds a node layout as a box kept in four doubles, the upper left corner and the size, which the
 * getters read and setLocation and setSize change separately.
 */
package app.label;

import app.layout.NodeLayout;

/**
 * Plain node layout: a box given by its upper left corner and size.
 */
public class BoxBounds implements NodeLayout {
    private double x;
    private double y;
    private double width;
    private double height;

    public BoxBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Moves only the corner; the size stays.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Keeps the corner fixed, so a box at (2, 3) sized 4 by 5 and resized to 6 by 5 now spans x
     * from 2 to 8.
     */
    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
