/*
 * Deferred task that, when run, moves the owning NavigationController's target to the stored
 * destination's x and y coordinates.
 */
package app.graph;

import app.util.Destination;

class ApplyDestinationTask extends DeferredTask {
	private final Destination destination;
	private final NavigationController owner;

	ApplyDestinationTask(NavigationController owner, Destination destination) {
		this.owner = owner;
		this.destination = destination;
	}

	public void run() {
		owner.target.moveTo(destination.getX(), destination.getY());
	}
}
