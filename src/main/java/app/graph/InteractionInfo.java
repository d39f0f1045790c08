package app.graph;

/**
 * What a caller may tell an {@link InteractionProvider} beside the point; the views give none.
 */
public interface InteractionInfo {
}
