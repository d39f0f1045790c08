package tgf;

import app.graph.Graph2D;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file format that a graph can be read from and written to.
 */
public abstract class GraphFormat {
	/**
	 * The name of the format, for display.
	 */
	public abstract String getFormatName();

	/**
	 * The file extension, without the dot.
	 */
	public abstract String getFileExtension();

	/**
	 * Adds the nodes and edges read from the stream to the graph.
	 */
	public abstract void read(Graph2D graph, InputStream input) throws IOException;

	/**
	 * Writes the graph to the stream.
	 */
	public abstract void write(Graph2D graph, OutputStream output) throws IOException;
}
