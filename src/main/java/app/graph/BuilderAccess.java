package app.graph;

/**
 * Marks the constructor of {@link PainterAdapter} that its renderer calls.
 */
final class BuilderAccess {
}
