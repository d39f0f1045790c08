package app.geom;

/**
 * Direction in the plane that can be scaled to unit length.
 */
public class Vector {
    private double dx;
    private double dy;

    public Vector(double dx, double dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Scales this vector to length 1; the zero vector stays as it is.
     */
    public void normalize() {
        double length = Math.sqrt(dx * dx + dy * dy);
        // Skipping a zero length avoids dividing by zero, which would give NaN. For example, (3,
        // 4) becomes (0.6, 0.8).
        if (length > 0) {
            dx /= length;
            dy /= length;
        }
    }

    public double getX() {
        return dx;
    }

    public double getY() {
        return dy;
    }
}
