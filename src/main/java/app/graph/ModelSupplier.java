/*
 * Gives callers access to a GraphEditor.
 */
package app.graph;

import app.graph.edit.GraphEditor;

public interface ModelSupplier {
	GraphEditor getEditor();

}
