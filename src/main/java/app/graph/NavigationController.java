package app.graph;

/**
 * Moves its target to the places navigated to.
 */
class NavigationController {
    final NavigationTarget target;

    NavigationController(NavigationTarget target) {
        this.target = target;
    }
}
