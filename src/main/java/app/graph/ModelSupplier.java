package app.graph;

/**
 * Gives callers access to the GraphEditor behind a model.
 */
public interface ModelSupplier {
	GraphEditor getEditor();

}
