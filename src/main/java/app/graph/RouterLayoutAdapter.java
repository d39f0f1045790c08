package app.graph;

/**
 * Routes the edges between groups; its MarkedEdgePredicate tells the marked ones.
 */
final class RouterLayoutAdapter {
}
