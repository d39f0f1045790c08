/*
 * Keyboard handler for an OverviewComponent: when its client property
 * Overview.AllowKeyboardNavigation is Boolean.TRUE, the minus and plus keys zoom the view by a
 * factor of 1.25 and the arrow keys scroll it by half the visible width or height. Other keys are
 * ignored.
 */
package app.graph;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler implements KeyListener {
	private final OverviewComponent owner;

	OverviewKeyHandler(OverviewComponent owner) {
		this.owner = owner;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		boolean b = Item.flowFlag;
		// Any value other than Boolean.TRUE, including a missing property, turns navigation off.
		if (!(Boolean.TRUE.equals(owner.getClientProperty("Overview.AllowKeyboardNavigation")))) {
			return;
		}
		switch (e.getKeyCode()) {
			// With Item.flowFlag false each case returns after its own action; when it is
			// true, control falls through into the following cases.
			case KeyEvent.VK_SUBTRACT: {
				// Dividing and multiplying by the same factor lets one minus and one plus restore
				// the zoom, e.g. 2.0 to 1.6 and back.
				owner.view.setZoom(owner.view.getZoom() / 1.25D);
				owner.view.refresh();
				if (!b) {
					return;
				}
			}
			case KeyEvent.VK_ADD: {
				owner.view.setZoom(owner.view.getZoom() * 1.25D);
				owner.view.refresh();
				if (!b) {
					return;
				}
			}
			case KeyEvent.VK_LEFT: {
				Point2D center = owner.view.getCenter();
				// Half the view size divided by the zoom; e.g. width 800 at zoom 2 moves the
				// center 200 to the left.
				double delta = ((owner.view.getViewSize().getWidth() * 0.5D) / owner.view.getZoom());
				owner.scrollTo(center.getX() - delta, center.getY(), 0.5D);
				if (!b) {
					return;
				}
			}
			case KeyEvent.VK_RIGHT: {
				Point2D center = owner.view.getCenter();
				double delta = ((owner.view.getViewSize().getWidth() * 0.5D) / owner.view.getZoom());
				owner.scrollTo(center.getX() + delta, center.getY(), 0.5D);
				if (!b) {
					return;
				}
			}
			case KeyEvent.VK_UP: {
				Point2D center = owner.view.getCenter();
				double delta = ((owner.view.getViewSize().getHeight() * 0.5D) / owner.view.getZoom());
				owner.scrollTo(center.getX(), center.getY() - delta, 0.5D);
				if (!b) {
					return;
				}
			}
			case KeyEvent.VK_DOWN: {
				Point2D center = owner.view.getCenter();
				double delta = ((owner.view.getViewSize().getHeight() * 0.5D) / owner.view.getZoom());
				owner.scrollTo(center.getX(), center.getY() + delta, 0.5D);
				break;
			}
			default:
				return;
		}
	}
}
