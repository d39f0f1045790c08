package app.graph;

/**
 * A value of {@link RenderHints#ENDS_KEY}.
 */
final class RenderMode {
}
