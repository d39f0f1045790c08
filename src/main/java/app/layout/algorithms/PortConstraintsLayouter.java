/*
 * Writes source and target port constraints for edges into edge maps registered on the graph under
 * PortConstraintKeys, or removes those maps entirely. doLayout first binds the graph and both maps
 * through initPortMaps, reusing existing EdgeMap providers or registering new WeakHashMap-backed
 * ones. It then either derives constraints from the current drawing through
 * PortConstraintConfigurator or gives every edge in scope one chosen side and fixed flag per end.
 * For the selected-nodes scope the map fields are temporarily replaced by filtering wrappers, and
 * the originals are put back before doLayout returns.
 */
package app.layout.algorithms;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.graph.GraphSelections;
import app.graph.Graph2D;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.PortConstraintConfigurator;
import app.layout.PortConstraintKeys;
import app.options.Condition;
import app.options.OptionConstraints;
import app.options.OptionItem;
import app.options.Options;
import app.util.EndpointData;
import app.util.Maps;

import java.util.WeakHashMap;

public class PortConstraintsLayouter extends LayoutAlgorithm {
	
	static final String PORT_CONSTRAINTS = "PORT_CONSTRAINTS";
	static final String CONFIGURATION_METHOD = "CONFIGURATION_METHOD";
	static final String FROM_SKETCH = "FROM_SKETCH", ENTER_MANUALLY = "ENTER_MANUALLY";
	static final String NORTH = "NORTH", SOUTH = "SOUTH", WEST = "WEST", EAST = "EAST", ANYSIDE = "ANYSIDE";
	
	static final String ALL = "ALL", SELECTED_EDGES = "SELECTED_EDGES", SELECTED_NODES = "SELECTED_NODES";
	static final String SIDE_AT_SOURCE = "SIDE_AT_SOURCE", SIDE_AT_TARGET = "SIDE_AT_TARGET",
		SOURCE_PORT_FIXED = "SOURCE_PORT_FIXED", TARGET_PORT_FIXED = "TARGET_PORT_FIXED", SPHERE_OF_ACTION = "SPHERE_OF_ACTION",
		REMOVE_ALL = "REMOVE_ALL";

	static final String[] CONFIGURATION_METHODS = new String[] {FROM_SKETCH, ENTER_MANUALLY};
	/**
	 * Index 0 makes NORTH the initial side for both ends; doLayout turns side names into codes by
	 * comparing strings, not by position.
	 */
	static final String[] SIDES = new String[] {NORTH, SOUTH, EAST, WEST, ANYSIDE};
	static final String[] SPHERE_OF_ACTION_VALUES = new String[] {ALL, SELECTED_EDGES, SELECTED_NODES};
	
	private Graph2D graph;
	/**
	 * Point at the maps registered on the graph, or at filtering wrappers of them during a
	 * selected-nodes run; null after REMOVE_ALL until initPortMaps runs again.
	 */
	private EdgeMap sourcePortMap, targetPortMap;

	public PortConstraintsLayouter() {
		super(PORT_CONSTRAINTS);
	}
	
	protected Options createOptions() {
		Options options = new Options(getName());
		options.addEnum(CONFIGURATION_METHOD, CONFIGURATION_METHODS, 0);
		OptionItem sideAtSource = options.addEnum(SIDE_AT_SOURCE, SIDES, 0);
		OptionItem sideAtTarget = options.addEnum(SIDE_AT_TARGET, SIDES, 0);
		options.addBool(SOURCE_PORT_FIXED, false);
		options.addBool(TARGET_PORT_FIXED, false);
		options.addEnum(SPHERE_OF_ACTION, SPHERE_OF_ACTION_VALUES, 0);
		options.addBool(REMOVE_ALL, false);
		
		OptionConstraints linker = new OptionConstraints(options);
		
		// always disable configuration method if remove all is checked
		linker.enableOnValueEquals(REMOVE_ALL, false, CONFIGURATION_METHOD);
		
		// test if remove all is unchecked
		Condition removeUnchecked = linker.valueEquals(REMOVE_ALL, false);
		
		// create condition: enter manually # remove unchecked
		Condition enterManually = linker.valueEquals(CONFIGURATION_METHOD, CONFIGURATION_METHODS[1]).and(removeUnchecked);
		
		// enable side_at_source/target when enter manually # remove unchecked
		linker.enableOnCondition(enterManually, sideAtSource);
		linker.enableOnCondition(enterManually, sideAtTarget);
		
		// enable sphere of action, source/target port fixed when remove all unchecked
		linker.enableOnValueEquals(REMOVE_ALL, false, SPHERE_OF_ACTION);
		linker.enableOnValueEquals(REMOVE_ALL, false, SOURCE_PORT_FIXED);
		linker.enableOnValueEquals(REMOVE_ALL, false, TARGET_PORT_FIXED);
		
		return options;
	}
	
	protected void doLayout() {
		// initPortMaps runs even when REMOVE_ALL is set, so a missing map is created and
		// registered just before clearPortMaps disposes it.
		initPortMaps();
		Options options = getOptions();
		if(options.getBool(REMOVE_ALL)) {
			clearPortMaps();
			return;
		}
		
		// standard case: set all edge-ports
		EdgeMap oldSourceMap = null, oldTargetMap = null;
		EdgeCursor edgeCursor;
		// ALL and SELECTED_EDGES pick which edges the cursor visits; the selected-nodes case
		// visits all edges and limits writes through wrapped maps instead.
		String str = options.getString(SPHERE_OF_ACTION);
		if(str.equals(ALL))
			edgeCursor = graph.edges();
		else if(str.equals(SELECTED_EDGES))
			edgeCursor = graph.selectedEdges();
		else {
			// The originals are saved so they can be reinstated afterwards; each wrapper pairs a
			// map with node-selection data read at the edge's source or target end.
			oldSourceMap = sourcePortMap;
			oldTargetMap = targetPortMap;
			sourcePortMap = new FilteredEdgeMap(sourcePortMap, EndpointData.fromSource(GraphSelections.nodeSelection(graph)));
			targetPortMap = new FilteredEdgeMap(targetPortMap, EndpointData.fromTarget(GraphSelections.nodeSelection(graph)));
			edgeCursor = graph.edges();
		}
		
		str = options.getString(CONFIGURATION_METHOD);
		boolean sourceFixed = options.getBool(SOURCE_PORT_FIXED);
		boolean targetFixed = options.getBool(TARGET_PORT_FIXED);
		
		// FROM_SKETCH hands the whole cursor to the configurator; otherwise both ends receive one
		// side code each.
		if(str.equals(FROM_SKETCH))
			applyFixedPorts(graph, edgeCursor, sourcePortMap, sourceFixed, targetPortMap, targetFixed);
		else {
			// Side codes are NORTH 1, SOUTH 2, EAST 4, WEST 8 and ANYSIDE 0; for example
			// SIDE_AT_SOURCE=EAST and SIDE_AT_TARGET=ANYSIDE give sides {4, 0}.
			byte[] sides = new byte[2];
			String[] items = {SIDE_AT_SOURCE, SIDE_AT_TARGET};
			for(int i = 0; i < sides.length; i++) {
				str = options.getString(items[i]);
				if(str.equals(NORTH))
					sides[i] = 1;
				else if(str.equals(SOUTH))
					sides[i] = 2;
				else if(str.equals(EAST))
					sides[i] = 4;
				else if(str.equals(WEST))
					sides[i] = 8;
				else
					sides[i] = 0;
			}			
			// The same pair of constraints is written for every edge the cursor yields.
			applySidePorts(graph, edgeCursor, sourcePortMap, sides[0], sourceFixed, targetPortMap, sides[1], targetFixed);
		}
		
		// restore the original port maps if they were wrapped for selected nodes
		if(oldSourceMap != null) {
			// Only the selected-nodes branch sets oldSourceMap, so this step points the fields
			// back at the maps registered on the graph.
			sourcePortMap = oldSourceMap;
			oldSourceMap = null;
			targetPortMap = oldTargetMap;
			oldTargetMap = null;
		}
	}
	
	private void initPortMaps() {
		graph = getGraph();
		DataProvider map = graph.getDataProvider(PortConstraintKeys.SOURCE_KEY);
		// An existing provider is reused only if it is an EdgeMap; otherwise a new map backed by a
		// WeakHashMap is created and registered under the same key.
		if(map != null && map instanceof EdgeMap)
			sourcePortMap = (EdgeMap) map;
		else {
			sourcePortMap = Maps.fromMap(new WeakHashMap());
			graph.addDataProvider(PortConstraintKeys.SOURCE_KEY, sourcePortMap);
		}
		map = graph.getDataProvider(PortConstraintKeys.TARGET_KEY);
		if(map != null && map instanceof EdgeMap)
			targetPortMap = (EdgeMap) map;
		else {
			targetPortMap = Maps.fromMap(new WeakHashMap());
			graph.addDataProvider(PortConstraintKeys.TARGET_KEY, targetPortMap);
		}
	}
	
	/**
	 * Unregisters both keys from the graph, then disposes the maps and nulls the fields, so the
	 * next doLayout starts with fresh maps from initPortMaps.
	 */
	private void clearPortMaps() {
		graph = getGraph();
		if(graph.getDataProvider(PortConstraintKeys.SOURCE_KEY) != null)
			graph.removeDataProvider(PortConstraintKeys.SOURCE_KEY);
		if(graph.getDataProvider(PortConstraintKeys.TARGET_KEY) != null)
			graph.removeDataProvider(PortConstraintKeys.TARGET_KEY);
		if(sourcePortMap != null) {
			graph.disposeEdgeMap(sourcePortMap);
			sourcePortMap = null;
		}
		if(targetPortMap != null) {
			graph.disposeEdgeMap(targetPortMap);
			targetPortMap = null;
		}
	}
	
	private void applyFixedPorts(LayoutGraph g, EdgeCursor edges, EdgeMap sourceMap, boolean sourceFixed, EdgeMap targetMap, boolean targetFixed) {
		new PortConstraintConfigurator().configureFromSketch(g, edges, sourceMap, sourceFixed, targetMap, targetFixed);
	}
	
	private void applySidePorts(LayoutGraph g, EdgeCursor edges, EdgeMap sourceMap, byte sourceSide, boolean sourceFixed, EdgeMap targetMap, byte targetSide, boolean targetFixed) {
		Edge e;
		// Walks the cursor from its current position until ok() is false, creating a new
		// PortConstraint for each end of each edge.
		while(edges.ok()) {
			e = edges.edge();
			sourceMap.set(e, PortConstraint.create(sourceSide, sourceFixed));
			targetMap.set(e, PortConstraint.create(targetSide, targetFixed));
			edges.next();
		}
	}
	
}
