/*
 * Records the nodes, edges and steps kept by a search and applies them to the route graph. Steps
 * keep insertion order: getSteps copies them into a new array, toString prints one per line, and
 * assignIndices numbers them. Commit first removes every graph node, then reinserts the recorded
 * nodes, and after them the recorded edges.
 */
package app.pathfind;

import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.route.Candidate;

class SearchState {
    private NodeList nodes;

    private EdgeList edges;

    private ItemList steps;

    private final RouteBase routeBase;

    public SearchState(RouteBase routeBase) {
	this.routeBase = routeBase;
	nodes = new NodeList();
	edges = new EdgeList();
	steps = new ItemList();
    }

    public void addNode(Node node) {
	nodes.add(node);
    }

    public void addEdge(Edge edge) {
	edges.add(edge);
    }

    public void addStep(Step step) {
	steps.add(step);
    }

    public String toString() {
	boolean verbose = Settings.verbose;
	Step[] ordered = getSteps();
	StringBuffer text = new StringBuffer();
	int i = 0;
	while (i < ordered.length) {
	    text.append(ordered[i].toString() + "\n");
	    if (verbose)
		break;
	    i++;
	}
	return text.toString();
    }

    public Step[] getSteps() {
	boolean verbose = Settings.verbose;
	Step[] result = new Step[steps.size()];
	int i = 0;
	Cursor cursor = steps.cursor();
	while (cursor.ok()) {
	    result[i++] = (Step) cursor.current();
	    cursor.next();
	    if (verbose)
		break;
	}
	return result;
    }

    /**
     * Gives each step its position and writes it into stepIndex for the node of every candidate in
     * its results; with three steps, candidates of the second step get 1. Each step must already
     * hold results, and each candidate must map to a node in candidateNodes.
     */
    public void assignIndices() {
	boolean verbose = Settings.verbose;
	int index = 0;
	Cursor stepCursor = steps.cursor();
	do {
	    if (!stepCursor.ok())
		break;
	    Cursor candidates = ((Step) stepCursor.current()).getResults().cursor();
	    do {
		if (!candidates.ok()) {
		    break;
		}
		Candidate candidate = (Candidate) candidates.current();
		Node node = (Node) routeBase.candidateNodes.get(candidate);
		routeBase.stepIndex.setInt(node, index);
		candidates.next();
	    } while (!verbose);
	    index++;
	    stepCursor.next();
	} while (!verbose);
    }

    /**
     * Nodes never passed to addNode stay removed after this.
     */
    public void commit() {
	boolean verbose = Settings.verbose;
	NodeCursor nc = routeBase.graph.nodes();
	while (true) {
	    if (!nc.ok())
		break;
	    routeBase.graph.removeNode(nc
		    .node());
	    nc.next();
	    if (verbose) {
		break;
	    }
	    if (!verbose) {
		continue;
	    }
	}

	nc = nodes.cursor();
	while (true) {
	    if (nc.ok()) {
		routeBase.graph
		    .reInsertNode(nc.node());
		nc.next();
		if(verbose)break;
		continue;
	    }
	    break;
	}

	EdgeCursor ec = edges.edges();
	while (ec.ok()) {
	    routeBase.graph.reInsertEdge(ec.edge());
	    ec.next();
	    if (verbose)
		break;
	}
    }
}
