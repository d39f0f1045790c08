/*
 * Immutable mouse event that carries double-precision coordinates, an optional owner object, and
 * the id, timestamp, extended modifiers, button, click count and popup flag of an AWT mouse event.
 * Constructors either take each value directly or copy them from a MouseEvent while replacing its
 * position with the supplied x and y; the forms without an owner argument pass null. The id
 * constants reuse the MouseEvent values, so ids from both classes compare equal.
 */
package app.graph;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public class Mouse2DEvent extends EventObject {
	/**
	 * Extra reference besides the event source; null when a constructor without an owner argument
	 * was used.
	 */
	private final Object owner;
	/**
	 * Supplied by the caller rather than read from the MouseEvent's integer position.
	 */
	private final double x;
	private final double y;
	private final int id;
	private final long when;
	/**
	 * Extended modifier mask; the MouseEvent constructors fill it from getModifiersEx, not
	 * getModifiers.
	 */
	private final int modifiers;
	private final int button;
	private final int clickCount;
	private final boolean popupTrigger;
	/**
	 * Same numeric values as the MouseEvent constants, so getID can be compared with either set.
	 */
	public static final int MOUSE_PRESSED = MouseEvent.MOUSE_PRESSED;
	public static final int MOUSE_DRAGGED = MouseEvent.MOUSE_DRAGGED;
	public static final int MOUSE_RELEASED = MouseEvent.MOUSE_RELEASED;
	public static final int MOUSE_CLICKED = MouseEvent.MOUSE_CLICKED;
	public static final int MOUSE_ENTERED = MouseEvent.MOUSE_ENTERED;
	public static final int MOUSE_EXITED = MouseEvent.MOUSE_EXITED;
	public static final int MOUSE_MOVED = MouseEvent.MOUSE_MOVED;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public int getID() {
		return id;
	}

	public long getWhen() {
		return when;
	}

	public int getModifiersEx() {
		return modifiers;
	}

	public int getButton() {
		return button;
	}

	public int getClickCount() {
		return clickCount;
	}

	public boolean isPopupTrigger() {
		return popupTrigger;
	}

	public Object getOwner() {
		return owner;
	}

	/**
	 * Delegates with a null owner.
	 */
	public Mouse2DEvent(Object source, int id, long when, int modifiers, double x, double y, int button, int clickCount,
			boolean popupTrigger) {
		this(source, null, id, when, modifiers, x, y, button, clickCount, popupTrigger);
	}

	public Mouse2DEvent(Object source, Object owner, int id, long when, int modifiers, double x, double y, int button,
			int clickCount, boolean popupTrigger) {
		super(source);
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.id = id;
		this.when = when;
		this.modifiers = modifiers;
		this.button = button;
		this.clickCount = clickCount;
		this.popupTrigger = popupTrigger;
	}

	/**
	 * Delegates with a null owner.
	 */
	public Mouse2DEvent(Object source, double x, double y, MouseEvent mouseEvent) {
		this(source, null, x, y, mouseEvent);
	}

	/**
	 * Copies every field except the position from mouseEvent; x and y replace its coordinates.
	 */
	public Mouse2DEvent(Object source, Object owner, double x, double y, MouseEvent mouseEvent) {
		this(source, owner, mouseEvent.getID(), mouseEvent.getWhen(), mouseEvent.getModifiersEx(), x, y,
				mouseEvent.getButton(), mouseEvent.getClickCount(), mouseEvent.isPopupTrigger());
	}

	public String toString() {
		boolean b = Item.flowFlag;
		String tFrag;
		// With Item.flowFlag false each id maps to its own name; any other id prints as
		// unknown.
		switch (id) {
			case MOUSE_CLICKED:
				tFrag = "MOUSE_CLICKED";
				if (!b)
					break;
			case MOUSE_DRAGGED:
				tFrag = "MOUSE_DRAGGED";
				if (!b)
					break;
			case MOUSE_EXITED:
				tFrag = "MOUSE_EXITED";
				if (!b)
					break;
			case MOUSE_ENTERED:
				tFrag = "MOUSE_ENTERED";
				if (!b)
					break;
			case MOUSE_PRESSED:
				tFrag = "MOUSE_PRESSED";
				if (!b)
					break;
			case MOUSE_RELEASED:
				tFrag = "MOUSE_RELEASED";
				if (!b)
					break;
			case MOUSE_MOVED:
				tFrag = "MOUSE_MOVED";
				if (!b)
					break;
			default:
				tFrag = "unknown";
		}
		// E.g. a press at x=1.5, y=2.0 prints as Mouse2DEvent[x=1.5, y=2.0, id=MOUSE_PRESSED, ...]
		// with the remaining fields in declaration order.
		return "Mouse2DEvent[x=" + x + ", y=" + y + ", id=" + tFrag + ", when=" + when + ", modifiers=" + modifiers
				+ ", button=" + button + ", clickCount=" + clickCount + ", popupTrigger=" + popupTrigger + "]";
	}
}
