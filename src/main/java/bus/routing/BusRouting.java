package bus.routing;

import L.J.LabeledGraph;
import app.core.DataMap;
import app.layout.LayoutGraph;
import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.ItemList;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.util.Maps;
import util.SortUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes chosen edges of a layout graph as buses. Routed edges that meet at common nodes are
 * grouped, and each group runs through one new bus node: each node of the group gets one edge to
 * the bus for the group's edges leaving it and one from the bus for those entering it. The graph
 * is copied with its bus data, the edges are grouped by a {@link BusLayoutBuilder}, each group is
 * built in the copy by a {@link BusLayoutStrategy}, and the result is written back: the graph gets
 * the bus nodes and the edges to and from them, and loses the routed edges.
 */
public class BusRouting {
	/**
	 * A plain static flag that nothing sets; it stays false, so the breaks and returns it guards
	 * never run.
	 */
	static boolean flag;

	/**
	 * Key of the object each node stands for; without it a node stands for itself.
	 */
	public static final Object NODE_OBJECT_KEY = "BusRouting.NODE_OBJECT_KEY";

	/**
	 * Key of the object each edge stands for; without it an edge stands for itself.
	 */
	public static final Object EDGE_OBJECT_KEY = "BusRouting.EDGE_OBJECT_KEY";

	/**
	 * Key of the data of each node label; without it a label's data is the label.
	 */
	public static final Object PORT_INFO_KEY = "BusRouting.PORT_INFO_KEY";

	/**
	 * Key of the data of each edge label; without it a label's data is the label.
	 */
	public static final Object BEND_INFO_KEY = "BusRouting.BEND_INFO_KEY";

	/**
	 * Key of more data of each node, kept with its bus data.
	 */
	public static final Object NODE_EXTRA_KEY = "BusRouting.NODE_EXTRA_KEY";

	/**
	 * Key of a value of each edge; under mode bit 4 edges are one connection only if their values
	 * are equal.
	 */
	public static final Object EDGE_CACHE_KEY = "BusRouting.EDGE_CACHE_KEY";

	// where a copy keeps the elements it was made from
	private static final Object LINKS_KEY = "BusRouting.LINKS_KEY";

	/**
	 * The copies do not read these keys from the graph (see ignoredKeys). They hold the routing's
	 * own data and the copy record.
	 */
	private static final Set IGNORED_KEYS = new HashSet(Arrays.asList(new Object[] {NODE_OBJECT_KEY,
			EDGE_OBJECT_KEY, PORT_INFO_KEY, BEND_INFO_KEY, NODE_EXTRA_KEY, EDGE_CACHE_KEY, LINKS_KEY}));

	/**
	 * How {@link EdgeKey}s compare edges: bit 1 each edge is a connection of its own, bit 2 the
	 * direction counts, bit 4 the values under EDGE_CACHE_KEY must be equal.
	 */
	int mode = 2;

	/**
	 * The most nodes a bus joins.
	 */
	int maxNodes = 10;

	private final BusLayoutStrategy strategy;

	/**
	 * This is set at the start of run; copies read it through defaultValueOf.
	 */
	private LayoutGraph graph;

	/**
	 * This reads the routed graph until setGraph moves it to the result copy.
	 */
	private DataMapper mapper;

	// the candidates that hold each routed edge
	private final HashMap holders = new HashMap();

	/**
	 * The constructor is package-private, so callers go through the static route methods.
	 */
	BusRouting(BusLayoutStrategy strategy) {
		this.strategy = strategy;
	}

	/**
	 * Routes the edges that the selection marks true with the {@link BusEdgeRouter}; see
	 * {@link #route(LayoutGraph, app.reflect.DataProvider, BusLayoutStrategy)}.
	 */
	public static EdgeMap route(LayoutGraph graph, app.reflect.DataProvider selection) {
		return route(graph, selection, new BusEdgeRouter());
	}

	/**
	 * Routes the edges that the selection marks true, and with each the edges of an equal
	 * {@link EdgeKey}, where two or more of them meet at a node. Returns, for each routed edge,
	 * the list of the edges that now stand for it.
	 */
	public static EdgeMap route(LayoutGraph graph, app.reflect.DataProvider selection, BusLayoutStrategy strategy) {
		// Each call uses a new engine, so holders and mapper never carry over between runs.
		return new BusRouting(strategy).run(graph, selection);
	}

	EdgeMap run(LayoutGraph graph, app.reflect.DataProvider selection) {
		// This must be set before addDefault, which reads it.
		this.graph = graph;
		// The keys collected here are removed at the end, so providers the graph already had stay
		// in place.
		ArrayList added = new ArrayList();
		// With identity defaults, later code reads all four keys whether or not the caller
		// registered them.
		addDefault(NODE_OBJECT_KEY, new IdentityNodeMap(this), added);
		addDefault(EDGE_OBJECT_KEY, new IdentityMap(this), added);
		addDefault(PORT_INFO_KEY, new IdentityMap(this), added);
		addDefault(BEND_INFO_KEY, new IdentityMap(this), added);
		mapper = new DataMapper(graph, this);
		HashSet keys = new HashSet();
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			if (selection.getBool(ec.edge())) {
				// EdgeKey compares by mode, so the set keeps one key per class of equal edges, and
				// a selected edge also brings in its equals.
				keys.add(new EdgeKey(this, ec.edge()));
			}
		}
		EdgesToRoutePredicate routed = new EdgesToRoutePredicate(this, keys);
		// one candidate for each node where routed edges meet: a copy of them and their ends
		ItemList candidates = new ItemList();
		for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
			HashSet nodes = new HashSet(Collections.singleton(nc.node()));
			HashSet edges = new HashSet();
			for (EdgeCursor ec = nc.node().edges(); ec.ok(); ec.next()) {
				// A new key is made for each edge and found in the set by equality.
				if (routed.getBool(new EdgeKey(this, ec.edge()))) {
					edges.add(ec.edge());
					nodes.add(ec.edge().opposite(nc.node()));
				}
			}
			// A node needs two or more routed edges to join them. For example, three routed edges
			// to three other nodes give a candidate of 4 nodes and 3 edges.
			if (edges.size() > 1) {
				LabeledGraph candidate = copy(nodes, edges);
				candidates.add(candidate);
				for (Iterator it = edges.iterator(); it.hasNext();) {
					Object edge = it.next();
					// An edge is held by the candidate of each end with two or more routed edges,
					// so it has one or two holders.
					if (!holders.containsKey(edge)) {
						holders.put(edge, new ArrayList());
					}
					((List) holders.get(edge)).add(candidate);
				}
			}
		}
		// each group of candidates is contracted into one new candidate, the copy of them all
		LinkedHashSet groups = new LinkedHashSet(candidates);
		BusLayoutBuilder builder = new BusLayoutBuilder(this, candidates, true, maxNodes);
		for (BusSubgraph sub; (sub = builder.extractSubgraph()) != null;) {
			ArrayList members = BusSubgraph.collectValuesOf(sub);
			HashSet nodes = new HashSet();
			HashSet edges = new HashSet();
			for (int k = 0; k < members.size(); k++) {
				// Members are copies, so originalOf leads their nodes and edges back to the routed
				// graph before the union is copied.
				nodes.addAll(originals(((LayoutGraph) members.get(k)).nodes()));
				edges.addAll(originals(((LayoutGraph) members.get(k)).edges()));
			}
			LabeledGraph group = copy(nodes, edges);
			// The members are replaced by their union. The LinkedHashSet keeps the rest in order,
			// with the new group last.
			groups.removeAll(members);
			groups.add(group);
			Node node = builder.createBusNode(sub, group);
			NodeList busNodes = new NodeList();
			busNodes.add(node);
			builder.pruneNodes(new BusSubgraph(this, busNodes, new HashSet(Collections.singleton(node)), null, null));
		}
		LabeledGraph result = new LabeledGraph();
		// The whole graph is copied into result. The strategy builds there, not in the routed
		// graph.
		new DataCopyingCopier(this, true).copy(graph, result, null, null);
		// From here on the mapper works on the copy, so build reads and writes result.
		mapper.setGraph(result);
		// groups share edges at their borders: those with more edges are built first and take them
		ArrayList order = new ArrayList(groups);
		// Arguments are swapped to sort by descending edge count. The sort is stable, so groups of
		// 5, 3 and 5 edges build as 5, 5, 3, keeping the order of the two 5s.
		Collections.sort(order, new Comparator() {
			public int compare(Object o1, Object o2) {
				return SortUtil.compare(((LayoutGraph) o2).edgeCount(), ((LayoutGraph) o1).edgeCount());
			}
		});
		// This collects the routed edges already built, so a shared edge goes to one bus only.
		HashSet done = new HashSet();
		for (int k = 0; k < order.size(); k++) {
			build((LayoutGraph) order.get(k), done);
		}
		// Write-back runs while the routed edges are still in the graph. They are removed
		// afterwards but stay as keys of the returned map.
		EdgeMap parts = writeBack(result);
		for (Iterator it = done.iterator(); it.hasNext();) {
			graph.removeEdge((Edge) it.next());
		}
		// Only the defaults this run added are removed.
		for (int k = 0; k < added.size(); k++) {
			graph.removeDataProvider(added.get(k));
		}
		return parts;
	}

	// registers the provider under the key unless the graph has one
	private void addDefault(Object key, app.reflect.DataProvider provider, List added) {
		// A provider the caller registered wins over the default.
		if (graph.getDataProvider(key) == null) {
			graph.addDataProvider(key, provider);
			added.add(key);
		}
	}

	// a copy of the given edges of the graph and of the given nodes
	private LabeledGraph copy(HashSet nodes, HashSet edges) {
		LabeledGraph copy = new LabeledGraph();
		new DataCopyingCopier(this, false).copy(graph, copy, new SubgraphNodeFilter(this, nodes),
				new RoutedEdgeFilter(this, edges));
		return copy;
	}

	/**
	 * Builds the group's edges that no bus took before as one bus, when they are two or more. The
	 * bus node takes the labels of the node where most of them meet.
	 */
	private void build(LayoutGraph group, HashSet done) {
		ArrayList edges = new ArrayList();
		HashMap counts = new HashMap();
		Object hub = null;
		for (EdgeCursor ec = group.edges(); ec.ok(); ec.next()) {
			// The group's edges are copies, and done holds routed-graph edges, so the original is
			// looked up.
			Edge edge = (Edge) originalOf(ec.edge());
			// Edges that a larger group already took are skipped.
			if (!done.contains(edge)) {
				edges.add(edge);
				// The hub is the end with the most remaining edges. For a-b and a-c the counts are
				// a 2, b 1, c 1, so the hub is a.
				hub = count(counts, edge.source(), hub);
				hub = count(counts, edge.target(), hub);
			}
		}
		// With fewer than two edges left no bus is made, and a lone edge is not marked done.
		if (edges.size() < 2) {
			return;
		}
		// The edges are marked before building, so later groups skip them.
		done.addAll(edges);
		ItemList nodes = new ItemList();
		nodes.addAll(counts.keySet());
		Node bus = strategy.createBusNode(mapper, nodes, mapper.getNodeInfo((Node) hub).getOwner());
		HashMap toBus = new HashMap();
		HashMap fromBus = new HashMap();
		for (int k = 0; k < edges.size(); k++) {
			Object edge = mapper.getEdgeInfo((Edge) edges.get(k)).getData();
			Edge copy = mapper.getEdgeForObject(edge);
			// Ends are keyed separately for leaving and entering edges. For a→x, a→y and b→x, the
			// result is a→bus, b→bus, bus→x and bus→y: four edges for three.
			join(bus, copy, copy.source(), edge, toBus);
			join(bus, copy, copy.target(), edge, fromBus);
		}
	}

	// counts an edge at the node; returns the node with the most edges so far
	private static Object count(HashMap counts, Object node, Object best) {
		int n = counts.containsKey(node) ? ((Integer) counts.get(node)).intValue() + 1 : 1;
		counts.put(node, Integer.valueOf(n));
		// Only a strictly greater count replaces the best, so on a tie the node that reached the
		// count first stays.
		return best == null || n > ((Integer) counts.get(best)).intValue() ? node : best;
	}

	// the edge between an end of the copied edge and the bus: made by the strategy for the first
	// edge there, shared by the next ones
	private void join(Node bus, Edge copy, Node end, Object edge, HashMap parts) {
		Edge part = (Edge) parts.get(end);
		// For the first edge at this end, the strategy routes it and the returned edge is kept for
		// the later ones.
		if (part == null) {
			parts.put(end, strategy.routeExistingEdge(mapper, bus, end, edge, edge));
		} else {
			// A later edge only links its copy to the shared part, so writeBack lists it under
			// that part too.
			link(copy, part);
		}
	}

	/**
	 * Adds to the graph the nodes and edges that the strategy made in the copy, and returns for
	 * each original edge the list of the added edges that stand for it.
	 */
	private EdgeMap writeBack(LabeledGraph result) {
		EdgeMap parts = Maps.createEdgeMap();
		HashMap image = new HashMap();
		for (NodeCursor nc = result.nodes(); nc.ok(); nc.next()) {
			Node v = nc.node();
			Object original = originalOf(v);
			// A node with no node info was made by the strategy. It is created in the graph with
			// the copy's size and location.
			if (mapper.getNodeInfo(v) == null) {
				Node made = graph.createNode();
				graph.setSize(made, result.getWidth(v), result.getHeight(v));
				graph.setLocation(made, result.getX(v), result.getY(v));
				original = made;
			}
			image.put(v, original);
		}
		for (EdgeCursor ec = result.edges(); ec.ok(); ec.next()) {
			Edge part = ec.edge();
			// Only edges with no edge info are new; the others already exist in the graph.
			if (mapper.getEdgeInfo(part) == null) {
				Edge made = graph.createEdge((Node) image.get(part.source()), (Node) image.get(part.target()));
				List from = links(part);
				// A part with no link record is added but listed for no edge.
				for (int k = 0; from != null && k < from.size(); k++) {
					Object edge = originalOf(from.get(k));
					// The map is keyed by the routed edge, which may collect several parts, such
					// as its edge to the bus and its edge from it.
					EdgeList list = (EdgeList) parts.get(edge);
					if (list == null) {
						parts.set(edge, list = new EdgeList());
					}
					list.add(made);
				}
			}
		}
		return parts;
	}

	/**
	 * Records that the copy was made from the original; the record stays with the copy's graph.
	 */
	static void link(Object original, Object copy) {
		// The record lives in a provider of the copy's graph, which is made on first use. A copy
		// made from several originals lists them in linking order.
		Graph graph = graphOf(copy);
		// Only link registers this key, and it uses a DataMap.
		DataMap links = (DataMap) graph.getDataProvider(LINKS_KEY);
		if (links == null) {
			links = Maps.fromMap(new HashMap());
			graph.addDataProvider(LINKS_KEY, links);
		}
		List from = (List) links.get(copy);
		if (from == null) {
			links.set(copy, from = new ArrayList());
		}
		from.add(original);
	}

	private static Graph graphOf(Object element) {
		return element instanceof Edge ? ((Edge) element).getGraph() : ((Node) element).getGraph();
	}

	// what the element was made from, in the order linked, or null
	private static List links(Object element) {
		Graph graph = graphOf(element);
		// An element already removed has no graph, so it has no record.
		app.reflect.DataProvider links = graph == null ? null : graph.getDataProvider(LINKS_KEY);
		return links == null ? null : (List) links.get(element);
	}

	// the element of the routed graph that the element was first made from, through its copies
	private static Object originalOf(Object element) {
		// The loop follows the first link at each step until an element has no record. For
		// example, a group's copy leads to a candidate's copy, which leads to the routed edge.
		for (List from; (from = links(element)) != null;) {
			element = from.get(0);
		}
		return element;
	}

	private static HashSet originals(Cursor elements) {
		HashSet originals = new HashSet();
		for (; elements.ok(); elements.next()) {
			originals.add(originalOf(elements.current()));
		}
		return originals;
	}

	static DataMapper mapperOf(BusRouting engine) {
		return engine.mapper;
	}

	/**
	 * The keys whose data the copies do not read from the graph.
	 */
	static Set ignoredKeys() {
		return IGNORED_KEYS;
	}

	/**
	 * What a copy's data reads for a graph key: the routed graph.
	 */
	static Object defaultValueOf(BusRouting engine) {
		return engine.graph;
	}

	static int modeOf(BusRouting engine) {
		return engine.mode;
	}

	static double horizontalExtent(BusRouting engine, LayoutGraph graph) {
		return ((LayoutGraph) graph).getBoundingBox().getWidth();
	}

	static double verticalExtent(BusRouting engine, LayoutGraph graph) {
		return ((LayoutGraph) graph).getBoundingBox().getHeight();
	}

	/**
	 * Groups grow from the queued candidate of least degree.
	 */
	static boolean usesQueue(BusRouting engine) {
		return true;
	}

	/**
	 * Candidates carry their size, the number of their nodes.
	 */
	static boolean usesSizes(BusRouting engine) {
		return true;
	}

	/**
	 * The weight of a candidate: its number of routed edges.
	 */
	static int weightOf(BusRouting engine, LayoutGraph candidate) {
		return candidate.edgeCount();
	}

	static Object sizeOf(BusRouting engine, LayoutGraph candidate) {
		return Integer.valueOf(candidate.nodeCount());
	}

	/**
	 * Whether two candidates of these sizes may join: together they have at most the most nodes a
	 * bus joins.
	 */
	static boolean mayJoin(BusRouting engine, Object size, Object otherSize) {
		// Sizes are the Integers from sizeOf. With maxNodes 10, sizes 6 and 4 may join but 6 and 5
		// may not. Shared nodes are counted twice, so the sum can exceed the union.
		return ((Integer) size).intValue() + ((Integer) otherSize).intValue() <= engine.maxNodes;
	}

	/**
	 * Whether a candidate takes no more nodes: it has the most nodes a bus joins.
	 */
	static boolean isFull(BusRouting engine, LayoutGraph candidate) {
		// A candidate holding exactly maxNodes nodes already counts as full.
		return candidate.nodeCount() >= engine.maxNodes;
	}

	/**
	 * For each other candidate that holds routed edges of this one, how many.
	 */
	static HashMap sharedEdgeCounts(BusRouting engine, Graph candidate) {
		HashMap shared = new HashMap();
		for (EdgeCursor ec = candidate.edges(); ec.ok(); ec.next()) {
			// The original must have a holders entry, as every edge of a candidate made in run
			// has.
			List others = (List) engine.holders.get(originalOf(ec.edge()));
			for (int k = 0; k < others.size(); k++) {
				if (others.get(k) != candidate) {
					Integer n = (Integer) shared.get(others.get(k));
					// One is counted per shared edge, so two candidates sharing e1 and e2 score 2.
					shared.put(others.get(k), Integer.valueOf(n == null ? 1 : n.intValue() + 1));
				}
			}
		}
		return shared;
	}

	/**
	 * The share of the smaller candidate's nodes that stand for nodes the other one also holds,
	 * out of scale.
	 */
	static int commonNodeShare(BusRouting engine, Graph first, Graph second, int scale) {
		// The candidates are separate copies, so their nodes are compared by original.
		HashSet common = originals(first.nodes());
		common.retainAll(originals(second.nodes()));
		// This divides by the smaller node count. For 3 common nodes and counts 4 and 6 at scale
		// 100, the result is 3 * 100 / 4 = 75.
		return scaledRatio(common.size(), Math.min(first.nodeCount(), second.nodeCount()), scale);
	}

	/**
	 * part out of whole, as a whole number out of scale; 0 when whole is 0.
	 */
	static int scaledRatio(int part, int whole, int scale) {
		// Integer division truncates: 2 of 3 at scale 100 gives 66.
		return whole == 0 ? 0 : part * scale / whole;
	}
}
