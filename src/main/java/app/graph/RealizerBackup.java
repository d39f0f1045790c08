/*
 * Contract for backing up the realizers of the edges or nodes that a cursor yields.
 */
package app.graph;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

public interface RealizerBackup {
	public void backupRealizers(Graph2D graph, EdgeCursor edges);

	public void backupRealizers(Graph2D graph, NodeCursor nodes);
}
