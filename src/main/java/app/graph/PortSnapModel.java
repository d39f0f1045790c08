/*
 * Abstract base for port snap models, holding an offset, a painter and an optional user object.
 * Models are ordered by offset through SortUtil.compare, and the static create methods build
 * SnappingPortModel instances. Subclasses decide through computePort and canMove how a target
 * point is placed.
 */
package app.graph;

import java.awt.geom.Point2D;

import app.geom.Point;
import util.SortUtil;

public abstract class PortSnapModel implements Comparable {
	private double offset;
	private Paintable painter;
	public static final byte TYPE_1 = 1;
	public static final byte TYPE_2 = 2;
	public static final byte TYPE_3 = 3;
	public static final byte TYPE_0 = 0;
	private Object userObject;
	/**
	 * Shared model with offset 0 whose painter is what the constructors use when given none.
	 */
	public static final PortSnapModel DEFAULT = new FixedPortModel(0, new EmptyPainter());

	protected PortSnapModel(double offset) {
		this(offset, null);
	}

	protected PortSnapModel(double offset, Paintable painter) {
		this(offset, painter, null);
	}

	protected PortSnapModel(double offset, Paintable painter, Object userObject) {
		this.offset = offset;
		// A null painter is replaced by the one that DEFAULT.getPainter(null, null) returns.
		this.painter = painter != null ? painter : DEFAULT.getPainter(null, null);
		this.userObject = userObject;
	}

	public Object getUserObject() {
		return userObject;
	}

	protected void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	public double getOffset() {
		return offset;
	}

	public abstract byte computePort(Point source, Point2D.Double target, byte preferredPlacement);

	public abstract boolean canMove(Point source, Point target, byte preferredPlacement);

	/**
	 * Casts o, so an argument that is not a PortSnapModel throws ClassCastException.
	 */
	public int compareTo(Object o) {
		PortSnapModel other = (PortSnapModel) o;
		return SortUtil.compare(this.getOffset(), other.getOffset());
	}

	/**
	 * Both arguments are ignored here; every label and point gets the same painter.
	 */
	public Paintable getPainter(EdgeLabel label, Point point) {
		return painter;
	}

	/**
	 * Same as the overload with a user object, passing null for it.
	 */
	public static PortSnapModel create(double offset, Paintable painter, boolean movable, double maxDistance) {
		return new SnappingPortModel(offset, painter, movable, maxDistance, null);
	}

	public static PortSnapModel create(double offset, Paintable painter, boolean movable, double maxDistance,
			Object userObject) {
		return new SnappingPortModel(offset, painter, movable, maxDistance, userObject);
	}
}
