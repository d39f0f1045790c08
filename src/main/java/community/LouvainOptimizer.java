/*
 * Splits a weighted graph into communities by greedy, Louvain-style modularity maximisation, then
 * reports them. The constructor reads edge weights and starts with one community per node.
 * optimize moves each node to the neighbouring community with the largest gain, and buildNextLevel
 * collapses communities into the nodes of a new graph and re-initializes on it. Snapshots of
 * weights, community lists and node-to-community arrays are kept in maps keyed by level, and
 * member sets carry original nodes up through the levels. collectCommunities and buildNodeSets
 * read those snapshots to give flat ids or a nested set hierarchy; computeModularity stores the
 * score that getModularity returns.
 */
package community;

import app.reflect.DataAcceptor;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.util.Stopwatch;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class LouvainOptimizer
{
	private Graph graph;
	/**
	 * Community of each node of the current graph, indexed by node index; a node's entry is null
	 * while optimize has it unassigned.
	 */
	private Community[] nodeCommunity;
	/**
	 * Weight of each current edge, indexed by edge index, as read from the provider.
	 */
	private double[] edgeWeights;
	/**
	 * Weighted degree per node index with self-loops counted once, filled by
	 * accumulateNodeWeights.
	 */
	private double[] degrees;
	/**
	 * Half of each node's self-loop weight, which assignNode and unassignNode add to or remove
	 * from a community's internal weight.
	 */
	private double[] halfLoopWeights;
	/**
	 * Sum of edge weights with self-loops halved, used as m in the modularity and gain formulas.
	 */
	private double totalWeight;
	private ArrayList communities;
	private int level;
	/**
	 * Level-keyed snapshots of edge weights, community lists and node-to-community arrays, read by
	 * buildNextLevel, collectCommunities and buildNodeSets.
	 */
	private HashMap edgeWeightsByLevel;
	private HashMap communitiesByLevel;
	private HashMap nodeCommunitiesByLevel;
	/**
	 * Maps each node of a coarser graph to the previous level's starting communities it was built
	 * from; buildCommunities unions their members.
	 */
	private HashMap mergedCommunities;
	private double modularity;
	private final OptimizationContext context;
	
	private LouvainOptimizer( OptimizationContext context, Graph graph,
	                          DataProvider edgeWeightProvider )
	{
		this.context = context;
		this.graph = graph;
		this.communities = new ArrayList();
		this.edgeWeightsByLevel = new HashMap();
		this.communitiesByLevel = new HashMap();
		this.nodeCommunitiesByLevel = new HashMap();
		this.level = 0;
		this.mergedCommunities = new HashMap();
		modularity = 0.0;
		// Must come last, since initialize stores its snapshots under level and into the maps
		// created above.
		initialize( edgeWeightProvider );
	}
	
	private void initialize( DataProvider edgeWeightProvider )
	{
		// Weights come first because accumulateNodeWeights, called from buildCommunities, reads
		// edgeWeights, and updateDegrees needs every node to have a community.
		computeEdgeWeights( edgeWeightProvider );
		buildCommunities();
		updateDegrees();
	}

	/**
	 * degree becomes the weighted degree with each self-loop counted once, halfLoopWeight half the
	 * loop weight. Example: out edge 2, in edge 3, loop 4 give degree 9 and halfLoopWeight 2.
	 */
	private void accumulateNodeWeights( Node node )
	{
		boolean flag = DebugFlags.enabled;
		double degree = 0.0;
		double halfLoopWeight = 0.0;
		EdgeCursor adjEdges = node.outEdges();
		boolean loop = false;
		boolean pending;
		// out edges count fully, self-loops additionally count half towards the loop weight
		for(;;)
		{
			if( adjEdges.ok() )
			{
				Edge edge = adjEdges.edge();
				double weight = edgeWeights[ edge.index() ];
				degree += weight;
				loop = edge.isLoop();
				if( flag )
				{
					pending = true;
					break;
				}
				if( loop )
					halfLoopWeight += weight * 0.5;
				adjEdges.next();
				if( !flag )
					continue;
			}
			adjEdges = node.inEdges();
			pending = false;
			break;
		}
		// in edges, skipping self-loops which were already counted as out edges
		for(;;)
		{
			if( pending )
			{
				if( loop )
				{
					Edge edge = adjEdges.edge();
					if( flag )
						return;
					if( !edge.isLoop() )
						degree += edgeWeights[ edge.index() ];
					adjEdges.next();
					if( !flag )
					{
						pending = false;
						continue;
					}
				}
				degrees[ node.index() ] = degree;
				halfLoopWeights[ node.index() ] = halfLoopWeight;
				return;
			}
			// In this pass loop means that the in-edge cursor still has an edge.
			loop = adjEdges.ok();
			pending = true;
		}
	}

	private void buildNextLevel()
	{
		boolean flag = DebugFlags.enabled;
		level++;
		communitiesByLevel.put( new Integer( level ), communities );
		HashMap newNodes = new HashMap();
		Graph newGraph = new Graph();
		// Weights and starting node-to-community array of the level just finished.
		double[] oldWeights = (double[])edgeWeightsByLevel.get( new Integer( level - 1 ) );
		EdgeMap newWeights = newGraph.createEdgeMap();
		Community[] oldLevelCommunities = (Community[])nodeCommunitiesByLevel.get( new Integer( level - 1 ) );
		int communityCount = 0;
		Iterator communityIter = communities.iterator();
		int nodeCount = 0;
		boolean pending;
		// count the non-empty communities
		for(;;)
		{
			if( communityIter.hasNext() )
			{
				nodeCount = Community.getNodes( (Community)communityIter.next() ).size();
				if( flag )
				{
					pending = true;
					break;
				}
				if( nodeCount <= 0 )
					continue;
				communityCount++;
				if( !flag )
					continue;
			}
			// Sized to the non-empty communities so that each new node index has a slot.
			nodeCommunity = new Community[ communityCount ];
			communityIter = communities.iterator();
			pending = false;
			break;
		}
		// every non-empty community becomes a node of the coarser graph
		for(;;)
		{
			if( pending )
			{
				if( nodeCount != 0 )
				{
					Community community = (Community)communityIter.next();
					if( Community.getNodes( community ).size() <= 0 )
					{
						pending = false;
						continue;
					}
					Node newNode = newGraph.createNode();
					nodeCommunity[ newNode.index() ] = community;
					ArrayList merged = new ArrayList();
					NodeCursor nIter = Community.getNodes( community ).cursor();
					for(;;)
					{
						if( nIter.ok() )
						{
							Node oldNode = nIter.node();
							if( flag )
								break;
							if( oldLevelCommunities != null )
								merged.add( oldLevelCommunities[ oldNode.index() ] );
							newNodes.put( oldNode, newNode );
							nIter.next();
							if( !flag )
								continue;
						}
						mergedCommunities.put( newNode, merged );
						break;
					}
					if( !flag )
					{
						pending = false;
						continue;
					}
				}
				// merge the old edges into weighted edges between the new nodes
				EdgeCursor eIter = graph.edges();
				while( eIter.ok() )
				{
					Edge edge = eIter.edge();
					Node newSource = (Node)newNodes.get( edge.source() );
					Node newTarget = (Node)newNodes.get( edge.target() );
					// Old edges between the same pair of new endpoints share one new edge, so
					// their weights add up in newWeights.
					Edge newEdge = findOrCreateEdge( newSource, newTarget );
					if( flag )
						return;
					if( newEdge == null )
						newEdge = newGraph.createEdge( newSource, newTarget );
					double weight = oldWeights[ edge.index() ];
					// An edge inside a community becomes a self-loop and is doubled so the loop
					// rules stay consistent. Example: an internal edge of 3 becomes a loop of 6,
					// which adds 6 once to the node degree as both endpoints did, 3 to
					// halfLoopWeight and 3 to totalWeight.
					if( newSource.equals( newTarget ) && !edge.isLoop() )
						weight *= 2.0;
					newWeights.set( newEdge, newWeights.getDouble( newEdge ) + weight );
					eIter.next();
					if( flag )
						break;
				}
				graph = newGraph;
				// The EdgeMap serves as the weight provider; level was already raised, so the new
				// snapshots are stored under the new level.
				initialize( newWeights );
				return;
			}
			nodeCount = communityIter.hasNext() ? 1 : 0;
			pending = true;
		}
	}

	private Edge findOrCreateEdge( Node source, Node target )
	{
		Edge edge = source.getEdge( target );
		if( edge != null )
			return edge;
		return source.createEdge( target );
	}

	private void computeEdgeWeights( DataProvider provider )
	{
		boolean flag = DebugFlags.enabled;
		totalWeight = 0.0;
		edgeWeights = new double[ graph.edgeCount() ];
		EdgeCursor eIter = graph.edges();
		while( eIter.ok() )
		{
			Edge edge = eIter.edge();
			double weight = provider.getDouble( edge );
			edgeWeights[ edge.index() ] = weight;
			if( flag )
				return;
			// A self-loop adds half its weight to totalWeight. Example: edges of 2 and 4 plus a
			// loop of 6 give totalWeight 9.
			if( edge.isLoop() )
				weight *= 0.5;
			totalWeight += weight;
			eIter.next();
			if( flag )
				break;
		}
		edgeWeightsByLevel.put( new Integer( level ), edgeWeights );
	}

	private void buildCommunities()
	{
		boolean flag = DebugFlags.enabled;
		communities.clear();
		int nodeCount = graph.nodeCount();
		degrees = new double[ nodeCount ];
		halfLoopWeights = new double[ nodeCount ];
		nodeCommunity = new Community[ nodeCount ];
		NodeCursor nIter = graph.nodes();
		while( nIter.ok() )
		{
			Node node = nIter.node();
			// Every node starts in a community of its own.
			Community community = new Community( null );
			community.addNode( node );
			nodeCommunity[ node.index() ] = community;
			communities.add( community );
			if( flag )
				return;
			nodeDone:
			{
				// At level 0 the members are the node itself; higher levels collect the original
				// nodes of every community merged into this node.
				if( level == 0 )
				{
					Community.getMembers( community ).add( node );
				}
				else
				{
					for( Community com : (ArrayList<Community>)mergedCommunities.get( node ) )
					{
						Community.getMembers( community ).addAll( Community.getMembers( com ) );
						if( flag )
							break nodeDone;
					}
				}
				accumulateNodeWeights( node );
				nIter.next();
			}
			if( flag )
				break;
		}
		// The clones keep these starting assignments while optimize moves nodes, but the Community
		// objects inside them are shared.
		nodeCommunitiesByLevel.put( new Integer( level ), nodeCommunity.clone() );
		communitiesByLevel.put( new Integer( level ), communities.clone() );
	}

	private void computeModularity()
	{
		boolean flag = DebugFlags.enabled;
		double newModularity = 0.0;
		Iterator commIter = communities.iterator();
		while( commIter.hasNext() )
		{
			Community community = (Community)commIter.next();
			if( flag )
				break;
			// With totalWeight 0 the result stays 0. Example: one community holding all weight,
			// with internal weight m and degree 2m, scores 1 - 1 = 0.
			if( totalWeight > 0 && Community.getNodes( community ).size() > 0 )
			{
				newModularity += ( ( Community.getInternalWeight( community ) / totalWeight )
					- Math.pow( ( Community.getDegree( community ) / ( 2.0 * totalWeight ) ), 2.0 ) );
			}
		}
		modularity = newModularity;
	}

	private void optimize()
	{
		boolean flag = DebugFlags.enabled;
		// The time limit is measured from here.
		OptimizationContext.setStopwatch( context, new Stopwatch() );
		DebugFlags checker = DebugFlags.create( graph );
		boolean improvement = true;
		// The outer loop repeats rounds while a round saw a move; the inner loop repeats passes
		// over all nodes while a pass moved a node.
		while( improvement )
		{
			improvement = false;
			if( flag )
				return;
			boolean modified = true;
			while( modified )
			{
				modified = false;
				if( flag )
				{
					computeModularity();
					return;
				}
				NodeCursor nIter = graph.nodes();
				boolean moved;
				for(;;)
				{
					if( nIter.ok() )
					{
						Node node = nIter.node();
						Community nodeCom = nodeCommunity[ node.index() ];
						// Reset so that a community the node has no edge into reports a link
						// weight of 0 after neighborCommunities runs.
						Community.setLinkWeight( nodeCom, 0.0 );
						Community[] neighbors = neighborCommunities( node );
						// neighborCommunities must run first, because it fills in the link weight
						// into the node's own community, which unassignNode removes from that
						// community's internal weight.
						unassignNode( node, nodeCom, Community.getLinkWeight( nodeCom ) );
						Community bestCom = nodeCom;
						// Starting at 0, the node stays where it was unless some neighbour
						// community scores strictly more. Example: link weight 3, community degree
						// 4, node degree 2 and totalWeight 10 give 3 - 4*2/20 = 2.6.
						double bestGain = 0.0;
						moved = false;
						if( flag )
							break;
						int i = 0;
						// pick the neighbouring community with the largest modularity gain
						for(;;)
						{
							if( i < neighbors.length )
							{
								Community com = neighbors[ i ];
								if( flag )
									break;
								// Null slots remain at the end of the array when several edges
								// lead to the same community.
								if( com != null )
								{
									double linkWeight = Community.getLinkWeight( com );
									double nodeDegree = degrees[ node.index() ];
									// unassignNode already took the node's degree out of its own community,
									// so staying is scored like a move
									double gain = linkWeight - Community.getDegree( com ) * nodeDegree / ( 2 * totalWeight );
									if( gain > bestGain )
									{
										bestGain = gain;
										bestCom = com;
									}
									i++;
									if( !flag )
										continue;
								}
							}
							break;
						}
						// The link weight into the chosen community, also into the one the node
						// stays in, becomes internal weight again.
						assignNode( node, bestCom, Community.getLinkWeight( bestCom ) );
						if( bestCom != nodeCom )
							modified = true;
						// The node pass ends early once the time limit is passed or the checker
						// reports done.
						if( OptimizationContext.getStopwatch( context ).elapsed() <= OptimizationContext.getTimeLimit( context ) && !checker.isDone() )
						{
							nIter.next();
							if( !flag )
								continue;
						}
					}
					moved = modified;
					break;
				}
				// improvement is not reset inside the inner loop, so after one pass with moves,
				// every later pass of this round also coarsens the graph.
				improvement = moved || improvement;
				// Breaking here skips buildNextLevel for the pass just finished.
				if( OptimizationContext.getStopwatch( context ).elapsed() > OptimizationContext.getTimeLimit( context ) || checker.isDone() )
					break;
				if( improvement )
				{
					buildNextLevel();
					if( flag )
					{
						computeModularity();
						return;
					}
				}
			}
		}
		// The score is taken over the communities of the final level.
		computeModularity();
	}

	private Community[] neighborCommunities( Node node )
	{
		boolean flag = DebugFlags.enabled;
		// ncount counts non-loop edges, not distinct communities, so the array can be longer than
		// the number of communities it holds.
		int ncount = 0;
		EdgeCursor eIter = node.edges();
		int index;
		// first pass: reset the neighbouring communities and count the candidates
		for(;;)
		{
			if( eIter.ok() )
			{
				Edge edge = eIter.edge();
				boolean loop = edge.isLoop();
				if( flag )
				{
					index = loop ? 1 : 0;
					break;
				}
				if( !loop )
				{
					Community neighbor = nodeCommunity[ edge.opposite( node ).index() ];
					// Resetting first keeps link weights and marks left from earlier nodes out of
					// this sum.
					Community.setLinkWeight( neighbor, 0.0 );
					Community.setMarked( neighbor, false );
					ncount++;
				}
				eIter.next();
				if( !flag )
					continue;
			}
			index = 0;
			break;
		}
		Community[] neighbors = new Community[ ncount ];
		// second pass: sum up the link weights and collect each community once
		eIter = node.edges();
		while( eIter.ok() )
		{
			Edge edge = eIter.edge();
			if( !edge.isLoop() )
			{
				Community neighbor = nodeCommunity[ edge.opposite( node ).index() ];
				// Parallel edges into one community add up, while the marked flag lists the
				// community only once.
				Community.addLinkWeight( neighbor, edgeWeights[ edge.index() ] );
				if( !Community.isMarked( neighbor ) )
				{
					neighbors[ index++ ] = neighbor;
					Community.setMarked( neighbor, true );
				}
			}
			eIter.next();
			if( flag )
				break;
		}
		return neighbors;
	}

	private void assignNode( Node node, Community community, double internalWeight )
	{
		nodeCommunity[ node.index() ] = community;
		double total = Community.getDegree( community );
		total += degrees[ node.index() ];
		Community.setDegree( community, total );
		total = Community.getInternalWeight( community );
		// internalWeight is the node's link weight into the community; the loop half is added too,
		// mirroring unassignNode.
		total += internalWeight;
		total += halfLoopWeights[ node.index() ];
		Community.setInternalWeight( community, total );
		community.addNode( node );
	}

	private void unassignNode( Node node, Community community, double internalWeight )
	{
		double total = Community.getDegree( community );
		total -= degrees[ node.index() ];
		Community.setDegree( community, total );
		total = Community.getInternalWeight( community );
		total -= internalWeight;
		total -= halfLoopWeights[ node.index() ];
		Community.setInternalWeight( community, total );
		nodeCommunity[ node.index() ] = null;
		community.removeNode( node );
	}

	private void updateDegrees()
	{
		boolean flag = DebugFlags.enabled;
		EdgeCursor eIter = graph.edges();
		while( eIter.ok() )
		{
			Edge edge = eIter.edge();
			double weight = edgeWeights[ edge.index() ];
			Community source = nodeCommunity[ edge.source().index() ];
			Community target = nodeCommunity[ edge.target().index() ];
			// With singleton communities only a self-loop has both ends in one community; it adds
			// half its weight as internal weight and its full weight once to the degree.
			if( source == target )
			{
				Community.addInternalWeight( source, weight / 2.0 );
				if( flag )
					Community.addDegree( target, weight );
			}
			else
				Community.addDegree( target, weight );
			Community.addDegree( source, weight );
			eIter.next();
			if( flag )
				break;
		}
	}

	private int collectCommunities( NodeMap communityIds )
	{
		boolean flag = DebugFlags.enabled;
		// Each community of the level below the current one gives one id to all its members, and
		// uses up an id even when its member set is empty. Example: member sets {a,b}, {} and {c}
		// give a and b id 0, c id 2, and return 3.
		ArrayList previousLevelCommunities = (ArrayList)communitiesByLevel.get( new Integer( level - 1 ) );
		int communityIndex = 0;
		collect:
		{
			if( previousLevelCommunities != null )
			{
				for( Community community : (ArrayList<Community>)previousLevelCommunities )
				{
					NodeCursor nIter = Community.getMembers( community ).cursor();
					while( nIter.ok() )
					{
						communityIds.setInt( nIter.node(), communityIndex );
						nIter.next();
						if( flag )
							break collect;
					}
					communityIndex++;
				}
				return communityIndex;
			}
		}
		// without a previous level every node gets its own index
		NodeCursor nIter = graph.nodes();
		while( nIter.ok() )
		{
			communityIds.setInt( nIter.node(), communityIndex );
			communityIndex++;
			nIter.next();
			if( flag )
				break;
		}
		return communityIndex;
	}

	private void buildNodeSets( Graph graph, DataAcceptor acceptor )
	{
		boolean flag = DebugFlags.enabled;
		NodeMap sets = graph.createNodeMap();
		NodeCursor nIter = graph.nodes();
		while( nIter.ok() )
		{
			Node node = nIter.node();
			// The acceptor receives each node's own set first; later unions link these sets into
			// the hierarchy.
			NodeSet nodeSet = new NodeSet( null );
			acceptor.set( node, nodeSet );
			sets.set( node, nodeSet );
			nIter.next();
			if( flag )
				break;
		}
		int largestSize = 0;
		// join the node sets level by level following the community hierarchy
		for( int i = 1; i < level; i++ )
		{
			ArrayList coms = (ArrayList)communitiesByLevel.get( new Integer( i ) );
			if( flag )
				return;
			if( coms != null )
			{
				for( Community community : (ArrayList<Community>)coms )
				{
					largestSize = Math.max( largestSize, Community.getMembers( community ).size() );
					NodeSet communitySet = new NodeSet( null, true );
					for( NodeCursor cIter = Community.getMembers( community ).cursor(); cIter.ok(); cIter.next() )
					{
						Node node = cIter.node();
						NodeSet nodeSet = (NodeSet)sets.get( node );
						if( nodeSet.find() == null )
							nodeSet.union( communitySet );
						sets.set( node, communitySet );
					}
				}
			}
		}
		// attach all still unjoined sets to a common root
		if( largestSize < graph.nodeCount() )
		{
			NodeSet root = new NodeSet( null, true );
			nIter = graph.nodes();
			while( nIter.ok() )
			{
				NodeSet set = (NodeSet)sets.get( nIter.node() );
				if( flag )
					return;
				if( set.find() == null )
					set.union( root );
				nIter.next();
				if( flag )
					break;
			}
		}
		graph.disposeNodeMap( sets );
	}

	/**
	 * Static accessors let other classes in the package drive the optimizer and read its results
	 * without reaching its private members.
	 */
	static double getModularity( LouvainOptimizer louvainOptimizer )
	{
		return louvainOptimizer.modularity;
	}

	static void runBuildNodeSets( LouvainOptimizer louvainOptimizer, Graph graph, DataAcceptor acceptor )
	{
		louvainOptimizer.buildNodeSets( graph, acceptor );
	}

	static int runCollectCommunities( LouvainOptimizer louvainOptimizer, NodeMap communityIds )
	{
		return louvainOptimizer.collectCommunities( communityIds );
	}

	LouvainOptimizer( OptimizationContext context, Graph graph,
	                  DataProvider edgeWeightProvider, ClusterTag tag )
	{
		this( context, graph, edgeWeightProvider );
	}

	static void runOptimize( LouvainOptimizer louvainOptimizer )
	{
		louvainOptimizer.optimize();
	}

	static ArrayList getCommunities( LouvainOptimizer louvainOptimizer )
	{
		return louvainOptimizer.communities;
	}
}
