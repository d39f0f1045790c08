package app.geom;

/**
 * Rectangle that may be rotated. The anchor is its lower left corner; the box runs width along
 * the right direction and height along the up vector, a unit vector. The right direction is the
 * up vector turned a quarter clockwise, so up vector (0,-1) gives an upright box on the screen,
 * whose anchor lies at the bottom.
 */
public class Placement {
    protected double anchorX;
    protected double anchorY;
    protected double width;
    protected double height;
    protected double upX;
    protected double upY;

    /**
     * The up vector is normalized, so (0.5,0.5) and (1,1) give the same box.
     */
    public Placement(double anchorX, double anchorY, double width, double height, double upX, double upY) {
        // A zero up vector gives length 0 and makes both components NaN.
        double length = Math.sqrt(upX * upX + upY * upY);
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        // For example, up (0, -2) becomes (0, -1).
        this.upX = upX / length;
        this.upY = upY / length;
    }

    public Placement(Placement box) {
        this(box.anchorX, box.anchorY, box.width, box.height, box.upX, box.upY);
    }

    public Placement copy() {
        return new Placement(this);
    }

    /**
     * Moves the box, keeping size and orientation, so that its center is (x, y).
     */
    public void setLocation(double x, double y) {
        // Shifts the anchor by the center's offset. For example, moving the center from (5, 5) to
        // (10, 5) adds 5 to anchorX.
        anchorX += x - centerX();
        anchorY += y - centerY();
    }

    /**
     * Turns the box about its anchor; angle 0 is the upright box, and the angle grows clockwise on
     * the screen.
     */
    public void setAngle(double angle) {
        // The angle is in radians. 0 gives (0, -1), the upright box, and pi/2 gives (1, 0). The
        // anchor, width and height stay.
        upX = Math.sin(angle);
        upY = -Math.cos(angle);
    }

    public Point getCenter() {
        return new Point(centerX(), centerY());
    }

    public Dimension getSize() {
        return new Dimension(width, height);
    }

    /**
     * Returns the smallest axis-parallel box that holds this one.
     */
    public Rect getBounds() {
        double[] b = bounds(this);
        // Turns min x, min y, max x and max y into x, y, width and height.
        return new Rect(b[0], b[1], b[2] - b[0], b[3] - b[1]);
    }

    /**
     * Returns whether the point lies in the box; with closed true a point on the border does too.
     */
    public boolean contains(double x, double y, boolean closed) {
        // right is the offset along the right direction (-upY, upX), and up is the offset along
        // the up vector. For an upright box, right is x - anchorX and up is anchorY - y.
        double right = (x - anchorX) * -upY + (y - anchorY) * upX;
        double up = (x - anchorX) * upX + (y - anchorY) * upY;
        if (closed) {
            return right >= 0 && right <= width && up >= 0 && up <= height;
        }
        return right > 0 && right < width && up > 0 && up < height;
    }

    double centerX() {
        // The anchor plus half the height along up plus half the width along right. For example,
        // an upright box with anchor (0, 10), width 4 and height 10 has its center at (2, 5).
        return anchorX + (upX * height - upY * width) / 2;
    }

    double centerY() {
        return anchorY + (upY * height + upX * width) / 2;
    }

    /**
     * Returns whether the box and the shape, a Placement or a Rect, overlap or lie at most eps
     * apart; touching borders count as overlap. For two rectangles the distance is measured along
     * the axes of both.
     */
    public static boolean near(Placement box, Object shape, double eps) {
        Placement other = of(shape);
        // Separating-axis test: the boxes are apart when their projections separate on any of the
        // four axes, which are each box's up and right directions.
        return !apart(box, other, box.upX, box.upY, eps) && !apart(box, other, -box.upY, box.upX, eps)
                && !apart(box, other, other.upX, other.upY, eps) && !apart(box, other, -other.upY, other.upX, eps);
    }

    /**
     * Whether the projections of both boxes on the unit axis (ax, ay) lie more than eps apart.
     */
    private static boolean apart(Placement b1, Placement b2, double ax, double ay, double eps) {
        double distance = Math.abs((b1.centerX() - b2.centerX()) * ax + (b1.centerY() - b2.centerY()) * ay);
        // A distance exactly equal to the extents plus eps still counts as near.
        return distance > b1.extent(ax, ay) + b2.extent(ax, ay) + eps;
    }

    /**
     * Half the length of the box's projection on the unit axis (ax, ay).
     */
    private double extent(double ax, double ay) {
        // For example, an upright box of width 4 and height 10 on the axis (1, 0) gives (4 * 1 +
        // 10 * 0) / 2 = 2.
        return (width * Math.abs(upX * ay - upY * ax) + height * Math.abs(upX * ax + upY * ay)) / 2;
    }

    /**
     * A Rect as the upright box it covers, or the Placement itself.
     */
    static Placement of(Object shape) {
        if (shape instanceof Rect) {
            Rect r = (Rect) shape;
            // The Rect's y is its top on screen, so the anchor sits at y + height with the upright
            // up vector (0, -1).
            return new Placement(r.x, r.y + r.height, r.width, r.height, 0, -1);
        }
        return (Placement) shape;
    }

    /**
     * Returns the smallest axis-parallel bounds of a Rect or Placement as min x, min y, max x and
     * max y.
     */
    static double[] bounds(Object shape) {
        if (shape instanceof Rect) {
            Rect r = (Rect) shape;
            return new double[] {r.x, r.y, r.x + r.width, r.y + r.height};
        }
        Placement p = (Placement) shape;
        // These are the half extents along x and y, measured from the center.
        double ex = p.extent(1, 0);
        double ey = p.extent(0, 1);
        return new double[] {p.centerX() - ex, p.centerY() - ey, p.centerX() + ex, p.centerY() + ey};
    }
}
