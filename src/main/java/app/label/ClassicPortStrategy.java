package app.label;

/**
 * A node label model whose labels may go anywhere around the node; the label search gives them a
 * grid of candidates instead of asking the model.
 */
public interface ClassicPortStrategy extends PortStrategy {
}
