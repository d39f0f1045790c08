package app.graph;

/**
 * Another name of {@link GraphLabel}, which the labels extend.
 */
public abstract class ViewContext extends GraphLabel {
}
