/*
 * Runs a multi-stage layouter with only its parallel-edge stage enabled, set up from user options.
 * createOptions builds the option set, taking initial values from a freshly constructed
 * ParallelEdgeStage. doLayout copies the options onto the runner's stage, temporarily installs
 * graph data providers for the edge scope and master edges, runs the layouter, and restores those
 * providers in a finally block. setSelection and clearSelection must stay symmetric: each key
 * backed up in one is restored in the other under the same option tests.
 */
package app.layout.algorithms;

import app.reflect.NodeMap;
import app.graph.GraphSelections;
import app.graph.Graph2D;
import app.layout.MultiStageLayouter;
import app.layout.ParallelEdgeStage;
import app.options.OptionConstraints;
import app.options.Options;

public class ParallelEdgesLayouter extends LayoutAlgorithm {
	private static final String PARALLEL_EDGES = "PARALLEL_EDGES";
	
	protected static final String SCOPE = "SCOPE";
	protected static final String 
			ALL_EDGES = "ALL_EDGES",
			SELECTED_EDGES = "SELECTED_EDGES",
			AT_SELECTED_NODES = "AT_SELECTED_NODES";
	protected static final String USE_SELECTED_EDGES_AS_MASTER = "USE_SELECTED_EDGES_AS_MASTER";
	
	protected static final String CONSIDER_EDGE_DIRECTION = "CONSIDER_EDGE_DIRECTION";
	protected static final String USE_ADAPTIVE_LINE_DISTANCE = "USE_ADAPTIVE_LINE_DISTANCE";
	protected static final String LINE_DISTANCE = "LINE_DISTANCE";
	protected static final String JOINS_ENDS = "JOINS_ENDS";
	protected static final String JOIN_DISTANCE = "JOIN_DISTANCE";

	public ParallelEdgesLayouter() {
		super(PARALLEL_EDGES);
	}
	
	public Options createOptions() {
		Options options = new Options(getName());
		OptionConstraints linker = new OptionConstraints(options);
		ParallelEdgeStage defaults = new ParallelEdgeStage();
		
		// Index 0 makes ALL_EDGES the default, and for that scope no provider is installed.
		options.addEnum(SCOPE, new String[] {ALL_EDGES, SELECTED_EDGES, AT_SELECTED_NODES}, 0);
		options.addBool(USE_SELECTED_EDGES_AS_MASTER, false);
		options.addBool(CONSIDER_EDGE_DIRECTION, defaults.isDirected());
		options.addBool(USE_ADAPTIVE_LINE_DISTANCE, defaults.isAdaptiveLineDistance());
		// The stage's default distance is cast to int, dropping any fractional part, before
		// becoming the option's initial value.
		options.addInt(LINE_DISTANCE, (int) defaults.getLineDistance(), 0, 50);
		options.addBool(JOINS_ENDS, defaults.isJoinEnds());
		options.addInt(JOIN_DISTANCE, (int) defaults.getJoinDistance(), 0, 50);
		
		// JOIN_DISTANCE is enabled only while JOINS_ENDS is true.
		linker.enableOnValueEquals(JOINS_ENDS, Boolean.TRUE, JOIN_DISTANCE);
		
		return options;
	}

	public void doLayout() {
		MultiStageLayouter algorithm = new ParallelEdgesRunner(this);
		// Disabling every stage first and then re-enabling one leaves the parallel-edge stage as
		// the only enabled stage.
		algorithm.disableAllStages();
		algorithm.setParallelEdgeStageEnabled(true);
		Options options = getOptions();
		ParallelEdgeStage settings = (ParallelEdgeStage) algorithm.getParallelEdgeStage();
		applyOptions(settings, options);
		Graph2D g = getGraph();
		// Providers are swapped in before the try, so the finally block restores them even if the
		// layouter throws.
		setSelection(g, options);
		try {
			runLayouter(algorithm);
		} finally {
			clearSelection(g, options);
		}
	}
	
	protected void setSelection(Graph2D g, Options options) {
		String str = options.getString(SCOPE);
		if(str.equals(AT_SELECTED_NODES)) {
			NodeMap selectedNodes = GraphSelections.nodeSelectionMap(g);
			// The existing SCOPE_KEY provider is backed up before being replaced, so
			// clearSelection can restore it afterwards.
			backupDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
			g.addDataProvider(ParallelEdgeStage.SCOPE_KEY, new EdgesAtNodesProvider(this, selectedNodes));
		} else if(str.equals(SELECTED_EDGES)) {
			backupDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
			g.addDataProvider(ParallelEdgeStage.SCOPE_KEY, GraphSelections.edgeSelection(g));
		}

		// Regardless of the scope choice, the current edge selection can also become the
		// MASTER_EDGE_KEY provider.
		if(options.getBool(USE_SELECTED_EDGES_AS_MASTER)) {
			backupDataProvider(g, ParallelEdgeStage.MASTER_EDGE_KEY);
			g.addDataProvider(ParallelEdgeStage.MASTER_EDGE_KEY, GraphSelections.edgeSelection(g));
		}
	}
	
	protected void clearSelection(Graph2D g, Options options) {
		if(options.getBool(USE_SELECTED_EDGES_AS_MASTER))
			restoreDataProvider(g, ParallelEdgeStage.MASTER_EDGE_KEY);
		String str = options.getString(SCOPE);
		// Matches the two scope values that caused a backup in setSelection; ALL_EDGES installed
		// nothing, so nothing is restored.
		if(str.equals(AT_SELECTED_NODES) || str.equals(SELECTED_EDGES))
			restoreDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
	}
	
	protected void applyOptions(ParallelEdgeStage settings, Options options) {
		// Leading-edge adjustment is always switched off and has no user option.
		settings.setAdjustLeadingEdge(false);
		settings.setDirected(options.getBool(CONSIDER_EDGE_DIRECTION));
		settings.setAdaptiveLineDistance(options.getBool(USE_ADAPTIVE_LINE_DISTANCE));
		settings.setLineDistance(options.getInt(LINE_DISTANCE));
		settings.setJoinEnds(options.getBool(JOINS_ENDS));
		settings.setJoinDistance(options.getInt(JOIN_DISTANCE));
	}
}
