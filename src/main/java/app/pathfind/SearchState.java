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

/**
 * Holds the nodes, edges and steps that make up one search configuration.
 */
class SearchState {
    private NodeList nodes;

    private EdgeList edges;

    private ItemList steps;

    private final RouteBase routeBase;

    public SearchState(RouteBase r) {
	routeBase = r;
	nodes = new NodeList();
	edges = new EdgeList();
	steps = new ItemList();
    }

    public void addNode(Node nz) {
	nodes.add(nz);
    }

    public void addEdge(Edge nz) {
	edges.add(nz);
    }

    public void addStep(Step w) {
	steps.add(w);
    }

    public String toString() {
	boolean b = Settings.verbose;
	Step[] ww = getSteps();
	StringBuffer js = new StringBuffer();
	int i = 0;
	while (i < ww.length) {
	    js.append(ww[i].toString() + "\n");
	    if (b)
		break;
	    i++;
	}
	return js.toString();
    }

    /**
     * Returns steps in insertion order; the array position equals the index that assignIndices
     * gives.
     */
    public Step[] getSteps() {
	boolean b = Settings.verbose;
	Step[] as = new Step[steps.size()];
	int i = 0;
	Cursor ii = steps.cursor();
	while (ii.ok()) {
	    as[i++] = (Step) ii.current();
	    ii.next();
	    if (b)
		break;
	}
	return as;
    }

    /**
     * Writes the position of each step into stepIndex for every candidate node of that step, so
     * all candidates of one step share an index.
     */
    public void assignIndices() {
	boolean b = Settings.verbose;
	int springs = 0;
	Cursor i = steps.cursor();
	do {
	    if (!i.ok())
		break;
	    // getResults must be non-null for every step, so each step needs to be expanded first.
	    Cursor i0 = ((Step) i.current()).getResults().cursor();
	    do {
		if (!i0.ok()) {
		    break;
		}
		Candidate a = (Candidate) i0.current();
		Node ns = (Node) routeBase.candidateNodes.get(a);
		routeBase.stepIndex.setInt(ns, springs);
		i0.next();
	    } while (!b);
	    springs++;
	    i.next();
	} while (!b);
    }

    /**
     * Replaces the graph contents with this state: all nodes are removed first, then the stored
     * nodes and finally the edges are reinserted.
     */
    public void commit() {
	boolean b = Settings.verbose;
	NodeCursor ii = routeBase.graph.nodes();
	while (true) {
	    if (!ii.ok())
		break;
	    routeBase.graph.removeNode(ii
		    .node());
	    ii.next();
	    if (b) {
		break;
	    }
	    if (!b) {
		continue;
	    }
	}

	SearchState l1 = this;
	ii = l1.nodes.cursor();
	while (true) {
	    if (ii.ok()) {
		l1.routeBase.graph
		    .reInsertNode(ii.node());
		ii.next();
		if(b)break;
		continue;
	    }
	    break;
	}

	// Edges go in after nodes because each edge needs both end nodes present.
	EdgeCursor yj = edges.edges();
	while (yj.ok()) {
	    routeBase.graph.reInsertEdge(yj.edge());
	    yj.next();
	    if (b)
		break;
	}
    }
}
