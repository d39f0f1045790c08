package tgf;

import app.graph.EdgeView;
import app.graph.Graph2D;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * File reader and writer for TGF (Trivial Graph Format).
 */
public class TgfFormat extends GraphFormat {
	/**
	 * Whether node labels are left out when reading and writing.
	 */
	private boolean skipNodeLabels = false;
	private boolean writeEdgeLabels = true;

	/**
	 * Creates a tgf file format.
	 */
	public TgfFormat() {
	}

	/**
	 * Sets whether node labels should be left out when reading and writing.
	 * 
	 * @param skipNodeLabels Whether node labels should not be written
	 */
	public void setSkipNodeLabels(boolean skipNodeLabels) {
		this.skipNodeLabels = skipNodeLabels;
	}

	/**
	 * Sets whether edge labels should be read and written.
	 * 
	 * @param writeEdgeLabels Whether edge labels should be written
	 */
	public void setWriteEdgeLabels(boolean writeEdgeLabels) {
		this.writeEdgeLabels = writeEdgeLabels;
	}

	/**
	 * Gets whether node labels are left out.
	 * 
	 * @return Whether node labels are skipped
	 */
	public boolean isSkipNodeLabels() {
		return skipNodeLabels;
	}

	/**
	 * Gets whether edge labels are read and written.
	 * 
	 * @return true if edge labels are written
	 */
	public boolean isWriteEdgeLabels() {
		return writeEdgeLabels;
	}

	public String getFormatName() {
		return "TGF Format";
	}

	public String getFileExtension() {
		return "tgf";
	}

	/**
	 * The update bracket is closed in finally, so a failed read still ends the batch.
	 */
	public void read(Graph2D graph, InputStream input) throws IOException {
		graph.beginUpdate();
		try {
			readFrom(graph, input);
		} finally {
			graph.endUpdate();
		}
	}

	/**
	 * Lines are rejoined with "\n" whatever the file used. Closing the reader also closes the
	 * caller's stream. An empty stream leaves the graph untouched.
	 */
	private void readFrom(Graph2D graph, InputStream input) throws IOException {
		// Read the text contents of the stream
		StringBuffer buffer = new StringBuffer();
		String line;
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		while ((line = reader.readLine()) != null) {
			buffer.append(line).append("\n");
		}
		reader.close();

		// Don't try if the file is empty
		if (buffer.length() == 0) {
			return;
		}

		parseGraph(graph, buffer.toString());
	}

	/**
	 * File ids map to created nodes. If an id repeats, the earlier node stays in the graph but
	 * edges reach only the later one.
	 */
	private void parseGraph(Graph2D graph, String contents) {
		HashMap ids = new HashMap();

		String[] sections = splitSections(contents);

		// Separate the node and edge definitions
		String nodeSection = sections[0].trim();
		String edgeSection = sections[1].trim();

		StringTokenizer tokenizer = new StringTokenizer(nodeSection, "\n\r");
		while (tokenizer.hasMoreTokens()) {
			String line = tokenizer.nextToken();

			// Get the id of the node from the first field on the line
			String id = null;
			String label = null;
			StringTokenizer parts = new StringTokenizer(line);
			if (parts.hasMoreTokens()) {
				id = parts.nextToken();
			}
			if (parts.hasMoreTokens()) {
				// The label is the rest of the line after the id, trimmed, e.g. "3 New York" gives
				// id "3" and label "New York".
				label = line.trim().substring(id.length()).trim();
			}

			// Add the node to the graph
			Node node = graph.createNode();
			ids.put(id, node);
			if (!skipNodeLabels && label != null) {
				graph.setLabel(node, label);
			}
		}

		// Parse the edge definitions line by line
		tokenizer = new StringTokenizer(edgeSection, "\n\r");
		// An exception on a line is only logged and the line is skipped; the other lines are read.
		while (tokenizer.hasMoreTokens()) {
			String line = tokenizer.nextToken();
			try {

				// Get source, target and label from the line. Default source and target
				// to the first field, and label to null
				String sourceId = null, targetId = null;
				String label = null;
				StringTokenizer parts = new StringTokenizer(line);
				if (!parts.hasMoreTokens()) {
					continue;
				}
				sourceId = parts.nextToken();
				String rest = line.trim().substring(sourceId.length()).trim();
				// A line with one field, e.g. "4", makes a self-loop on node 4.
				targetId = sourceId;
				if (parts.hasMoreTokens()) {
					targetId = parts.nextToken();
					rest = rest.substring(targetId.length()).trim();
					if (parts.hasMoreTokens()) {
						// Use the rest of the line as the label only if there is explicitly a third field
						label = rest;
					}
				}

				// Get the nodes for the source and target, creating if necessary
				Node sourceNode = (Node) ids.get(sourceId);
				// Ids never declared in the node section create a node labelled with the id
				// itself.
				if (sourceNode == null) {
					sourceNode = graph.createNode();
					ids.put(sourceId, sourceNode);
					if (!skipNodeLabels) {
						graph.setLabel(sourceNode, sourceId);
					}
				}
				Node targetNode = (Node) ids.get(targetId);
				if (targetNode == null) {
					targetNode = graph.createNode();
					ids.put(targetId, targetNode);
					if (!skipNodeLabels) {
						graph.setLabel(targetNode, targetId);
					}
				}

				// Add the edge to the graph, setting its label if necessary
				Edge edge = graph.createEdge(sourceNode, targetNode);
				if (writeEdgeLabels && label != null) {
					graph.setLabel(edge, label);
				}
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}

	// Splits the contents into separate node and edge definitions
	private static String[] splitSections(String contents) {
		String[] results = new String[] { "", "" };
		if (contents != null) {
			Pattern separator = Pattern.compile("(?m)^\\s*#\\s*$");
			Matcher matcher = separator.matcher(contents);
			if (matcher.find()) {
				// Node section is everything before the separator, trimmed of white space
				results[0] = contents.substring(0, matcher.start()).trim();
				// Edge section is everything after the separator, up to a second one if present
				int offset = matcher.end();
				if (matcher.find()) {
					results[1] = contents.substring(offset, matcher.start()).trim();
				} else {
					results[1] = contents.substring(offset).trim();
				}
			} else {
				// If no separator, then assume the whole of the definition is edges
				results[1] = contents;
			}
		}
		return results;
	}

	public void write(Graph2D graph, OutputStream output) throws IOException {
		Log.info(this, "saving in tgf format....");
		// Uses the platform default charset, as the reader does, so files move between machines
		// only if they share it.
		byte[] bytes = toTgfString(graph).getBytes();
		output.write(bytes, 0, bytes.length);
		Log.info(this, "done.");
	}

	private String toTgfString(Graph2D graph) {
		StringBuffer buffer = new StringBuffer();
		NodeCursor nodes;
		EdgeCursor edges;
		// The reader splits on both \r and \n, so any platform separator reads back.
		String newline = System.getProperty("line.separator");

		// Write a line per node, using the index for the id, with its label if allowed
		for (nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			Node node = nodes.node();
			// Ids are index plus one, so the first node is written as "1".
			buffer.append(node.index() + 1);
			if (!skipNodeLabels) {
				// Line breaks become spaces because the reader takes the label only up to the end
				// of the line.
				String label = graph.getLabel(node).replace('\n', ' ').replace('\r', ' ');
				buffer.append(' ').append(label);
			}
			buffer.append(newline);
		}

		// Write edges
		buffer.append("#" + newline);
		for (edges = graph.edges(); edges.ok(); edges.next()) {
			Edge edge = edges.edge();
			buffer.append(edge.source().index() + 1).append(' ').append(edge.target().index() + 1);
			if (writeEdgeLabels) {
				EdgeView edgeView = graph.getEdgeRealizer(edge);
				if (edgeView.getLabelCount() > 0) {
					buffer.append(' ').append(edgeView.getLabelText().replace('\n', ' ').replace('\r', ' '));
				}
			}
			buffer.append(newline);
		}

		return buffer.toString();
	}
}
