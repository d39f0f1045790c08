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
		Options hf = new Options(getName());
		OptionConstraints linker = new OptionConstraints(hf);
		ParallelEdgeStage defaults = new ParallelEdgeStage();
		
		hf.addEnum(SCOPE, new String[] {ALL_EDGES, SELECTED_EDGES, AT_SELECTED_NODES}, 0);
		hf.addBool(USE_SELECTED_EDGES_AS_MASTER, false);
		hf.addBool(CONSIDER_EDGE_DIRECTION, defaults.isDirected());
		hf.addBool(USE_ADAPTIVE_LINE_DISTANCE, defaults.isAdaptiveLineDistance());
		hf.addInt(LINE_DISTANCE, (int) defaults.getLineDistance(), 0, 50);
		hf.addBool(JOINS_ENDS, defaults.isJoinEnds());
		hf.addInt(JOIN_DISTANCE, (int) defaults.getJoinDistance(), 0, 50);
		
		linker.enableOnValueEquals(JOINS_ENDS, Boolean.TRUE, JOIN_DISTANCE);
		
		return hf;
	}

	/**
	 * Only the parallel-edge stage runs; every other stage of the runner is switched off first.
	 */
	public void doLayout() {
		MultiStageLayouter algorithm = new ParallelEdgesRunner(this);
		algorithm.disableAllStages();
		algorithm.setParallelEdgeStageEnabled(true);
		Options hf = getOptions();
		ParallelEdgeStage settings = (ParallelEdgeStage) algorithm.getParallelEdgeStage();
		applyOptions(settings, hf);
		Graph2D g = getGraph();
		// The scope and master providers are swapped in before the run and restored in the finally
		// block even if the layouter throws.
		setSelection(g, hf);
		try {
			runLayouter(algorithm);
		} finally {
			clearSelection(g, hf);
		}
	}
	
	/**
	 * For ALL_EDGES no scope provider is installed, so the stage falls back to whatever the graph
	 * already holds.
	 */
	protected void setSelection(Graph2D g, Options hf) {
		String str = hf.getString(SCOPE);
		if(str.equals(AT_SELECTED_NODES)) {
			NodeMap reflect = GraphSelections.nodeSelectionMap(g);
			// The current provider is backed up before being replaced so clearSelection can put it
			// back.
			backupDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
			g.addDataProvider(ParallelEdgeStage.SCOPE_KEY, new EdgesAtNodesProvider(this, reflect));
		} else if(str.equals(SELECTED_EDGES)) {
			backupDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
			g.addDataProvider(ParallelEdgeStage.SCOPE_KEY, GraphSelections.edgeSelection(g));
		}

		if(hf.getBool(USE_SELECTED_EDGES_AS_MASTER)) {
			backupDataProvider(g, ParallelEdgeStage.MASTER_EDGE_KEY);
			g.addDataProvider(ParallelEdgeStage.MASTER_EDGE_KEY, GraphSelections.edgeSelection(g));
		}
	}
	
	/**
	 * Restores in reverse order of setSelection and checks the same option values, so each backup
	 * is restored exactly once; the options must not change between the two calls.
	 */
	protected void clearSelection(Graph2D g, Options hf) {
		if(hf.getBool(USE_SELECTED_EDGES_AS_MASTER))
			restoreDataProvider(g, ParallelEdgeStage.MASTER_EDGE_KEY);
		String str = hf.getString(SCOPE);
		if(str.equals(AT_SELECTED_NODES) || str.equals(SELECTED_EDGES))
			restoreDataProvider(g, ParallelEdgeStage.SCOPE_KEY);
	}
	
	protected void applyOptions(ParallelEdgeStage settings, Options hf) {
		// Leading-edge adjustment is always off regardless of the options.
		settings.setAdjustLeadingEdge(false);
		settings.setDirected(hf.getBool(CONSIDER_EDGE_DIRECTION));
		settings.setAdaptiveLineDistance(hf.getBool(USE_ADAPTIVE_LINE_DISTANCE));
		// Options hold whole numbers in 0..50, so distances are applied as integers.
		settings.setLineDistance(hf.getInt(LINE_DISTANCE));
		settings.setJoinEnds(hf.getBool(JOINS_ENDS));
		settings.setJoinDistance(hf.getInt(JOIN_DISTANCE));
	}
}
