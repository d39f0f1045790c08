package community;

import app.reflect.DataAcceptor;
import app.reflect.DataHandler;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeDoubleMap;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeIndexMap;
import app.util.Stopwatch;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Louvain community detection: nodes move between communities to raise modularity, then each
 * community collapses into one node of a coarser graph, and the process repeats. Per-level
 * snapshots are keyed by Integer level.
 */
class LouvainOptimizer
{
	private DataHandler graph;
	private Community[] nodeCommunity;
	private double[] edgeWeights;
	private double[] inWeights;
	private double[] outWeights;
	private double totalWeight;
	private ArrayList communities;
	private int level;
	private HashMap edgeWeightsByLevel;
	private HashMap communitiesByLevel;
	private HashMap nodesByLevel;
	private HashMap neighborCommunities;
	private double modularity;
	private final OptimizationContext context;
	
	private LouvainOptimizer( OptimizationContext context, DataHandler graph,
	                          DataProvider edgeWeightProvider )
	{
		this.context = context;
		this.graph = graph;
		this.communities = new ArrayList();
		this.edgeWeightsByLevel = new HashMap();
		this.communitiesByLevel = new HashMap();
		this.nodesByLevel = new HashMap();
		this.level = 0;
		this.neighborCommunities = new HashMap();
		modularity = 0.0;
		initialize( edgeWeightProvider );
	}
	
	/**
	 * Order matters: weights and totalWeight must exist before node weights are summed, and
	 * communities before updateDegrees credits them.
	 */
	private void initialize( DataProvider edgeWeightProvider )
	{
		computeEdgeWeights( edgeWeightProvider );
		buildCommunities();
		updateDegrees();
	}

	/**
	 * inw becomes the weighted degree with each self-loop counted once, outw half the loop weight.
	 * Example: out edge 2, in edge 3, loop 4 give inw 9 and outw 2.
	 */
	private void accumulateNodeWeights( Node node )
	{
		boolean isBufferMapped = DebugFlags.enabled;
		double inw = 0.0;
		double outw = 0.0;
		EdgeCursor adjEdges = node.outEdges();
		boolean loop = false;
		boolean pending;
		// out edges count fully, self-loops additionally count half towards the loop weight
		for(;;)
		{
			if( adjEdges.hasNext() )
			{
				Edge edge = adjEdges.edge();
				double weight = edgeWeights[ edge.index() ];
				inw += weight;
				loop = edge.isLoop();
				if( isBufferMapped )
				{
					pending = true;
					break;
				}
				if( loop )
					outw += weight * 0.5;
				adjEdges.advance();
				if( !isBufferMapped )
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
					if( isBufferMapped )
						return;
					if( !edge.isLoop() )
						inw += edgeWeights[ edge.index() ];
					adjEdges.advance();
					if( !isBufferMapped )
					{
						pending = false;
						continue;
					}
				}
				inWeights[ node.index() ] = inw;
				outWeights[ node.index() ] = outw;
				return;
			}
			loop = adjEdges.hasNext();
			pending = true;
		}
	}

	/**
	 * One node per non-empty community, with edge weights summed between them, then reinitializes
	 * on the new graph.
	 */
	private void buildNextLevel()
	{
		boolean isBufferMapped = DebugFlags.enabled;
		level++;
		communitiesByLevel.put( new Integer( level ), communities );
		HashMap newNodes = new HashMap();
		DataHandler newGraph = new DataHandler();
		double[] oldWeights = (double[])edgeWeightsByLevel.get( new Integer( level - 1 ) );
		EdgeDoubleMap newWeights = newGraph.createEdgeMap();
		Community[] oldLevelCommunities = (Community[])nodesByLevel.get( new Integer( level - 1 ) );
		int communityCount = 0;
		Iterator communityIter = communities.iterator();
		int nodeCount = 0;
		boolean streamCopy;
		// count the non-empty communities
		for(;;)
		{
			if( communityIter.hasNext() )
			{
				nodeCount = Community.getNodes( (Community)communityIter.next() ).size();
				if( isBufferMapped )
				{
					streamCopy = true;
					break;
				}
				if( nodeCount <= 0 )
					continue;
				communityCount++;
				if( !isBufferMapped )
					continue;
			}
			nodeCommunity = new Community[ communityCount ];
			communityIter = communities.iterator();
			streamCopy = false;
			break;
		}
		// every non-empty community becomes a node of the coarser graph
		for(;;)
		{
			if( streamCopy )
			{
				if( nodeCount != 0 )
				{
					Community community = (Community)communityIter.next();
					if( Community.getNodes( community ).size() <= 0 )
					{
						streamCopy = false;
						continue;
					}
					Node newNode = newGraph.createNode();
					nodeCommunity[ newNode.index() ] = community;
					// Collects the previous level's community of each member so buildCommunities
					// can union their level-0 members; a null lookup leaves it empty.
					ArrayList ncom = new ArrayList();
					NodeCursor nIter = Community.getNodes( community ).cursor();
					for(;;)
					{
						if( nIter.hasNext() )
						{
							Node oldNode = nIter.node();
							if( isBufferMapped )
								break;
							if( oldLevelCommunities != null )
								ncom.add( oldLevelCommunities[ oldNode.index() ] );
							newNodes.put( oldNode, newNode );
							nIter.advance();
							if( !isBufferMapped )
								continue;
						}
						neighborCommunities.put( newNode, ncom );
						break;
					}
					if( !isBufferMapped )
					{
						streamCopy = false;
						continue;
					}
				}
				// merge the old edges into weighted edges between the new nodes
				EdgeCursor eIter = graph.edges();
				while( eIter.hasNext() )
				{
					Edge edge = eIter.edge();
					Node newSource = (Node)newNodes.get( edge.source() );
					Node newTarget = (Node)newNodes.get( edge.target() );
					Edge newEdge = findEdge( newSource, newTarget );
					if( isBufferMapped )
						return;
					if( newEdge == null )
						newEdge = newGraph.createEdge( newSource, newTarget );
					double weight = oldWeights[ edge.index() ];
					// Doubled because computeEdgeWeights halves loops: an internal edge of 3 adds
					// 6 to the self-loop and still counts 3 in totalWeight, so totalWeight is kept
					// across levels.
					if( newSource.equals( newTarget ) && !edge.isLoop() )
						weight *= 2.0;
					newWeights.set( newEdge, newWeights.getDouble( newEdge ) + weight );
					eIter.advance();
					if( isBufferMapped )
						break;
				}
				graph = newGraph;
				initialize( newWeights );
				return;
			}
			nodeCount = communityIter.hasNext() ? 1 : 0;
			streamCopy = true;
		}
	}

	private Edge findEdge( Node source, Node target )
	{
		Edge edge = source.getEdge( target );
		if( edge != null )
			return edge;
		return source.createEdge( target );
	}

	/**
	 * Loops count half, e.g. edges 3 and 5 plus a loop of 4 give totalWeight 10.
	 */
	private void computeEdgeWeights( DataProvider provider )
	{
		boolean isBufferMapped = DebugFlags.enabled;
		totalWeight = 0.0;
		edgeWeights = new double[ graph.edgeCount() ];
		EdgeCursor eIter = graph.edges();
		while( eIter.hasNext() )
		{
			Edge edge = eIter.edge();
			double weight = provider.getDouble( edge );
			edgeWeights[ edge.index() ] = weight;
			if( isBufferMapped )
				return;
			if( edge.isLoop() )
				weight *= 0.5;
			totalWeight += weight;
			eIter.advance();
			if( isBufferMapped )
				break;
		}
		edgeWeightsByLevel.put( new Integer( level ), edgeWeights );
	}

	/**
	 * Every node starts alone. At level 0 its member is itself; above, members are the level-0
	 * nodes of the communities merged into it.
	 */
	private void buildCommunities()
	{
		boolean isBufferMapped = DebugFlags.enabled;
		communities.clear();
		int nodeCount = graph.nodeCount();
		inWeights = new double[ nodeCount ];
		outWeights = new double[ nodeCount ];
		nodeCommunity = new Community[ nodeCount ];
		NodeCursor nIter = graph.nodes();
		while( nIter.hasNext() )
		{
			Node node = nIter.node();
			Community community = new Community( null );
			community.addNode( node );
			nodeCommunity[ node.index() ] = community;
			communities.add( community );
			if( isBufferMapped )
				return;
			nodeDone:
			{
				if( level == 0 )
				{
					Community.getMembers( community ).add( node );
				}
				else
				{
					for( Community com : (ArrayList<Community>)neighborCommunities.get( node ) )
					{
						Community.getMembers( community ).addAll( Community.getMembers( com ) );
						if( isBufferMapped )
							break nodeDone;
					}
				}
				accumulateNodeWeights( node );
				nIter.advance();
			}
			if( isBufferMapped )
				break;
		}
		// Copies keep later moves from altering the stored level; the Community objects are
		// shared.
		nodesByLevel.put( new Integer( level ), nodeCommunity.clone() );
		communitiesByLevel.put( new Integer( level ), communities.clone() );
	}

	/**
	 * Sums internal/total minus (degree/(2*total))^2 per community, e.g. internal 2, degree 4,
	 * total 4 give 0.25. Empty communities and zero totalWeight add nothing.
	 */
	private void computeModularity()
	{
		boolean isBufferMapped = DebugFlags.enabled;
		double newModularity = 0.0;
		Iterator commIter = communities.iterator();
		while( commIter.hasNext() )
		{
			Community community = (Community)commIter.next();
			if( isBufferMapped )
				break;
			if( totalWeight > 0 && Community.getNodes( community ).size() > 0 )
			{
				newModularity += ( ( Community.getInternalWeight( community ) / totalWeight )
					- Math.pow( ( Community.getDegree( community ) / ( 2.0 * totalWeight ) ), 2.0 ) );
			}
		}
		modularity = newModularity;
	}

	/**
	 * Repeats passes over all nodes, coarsening after passes once a move has happened. Stops early
	 * at the time limit or when checker is done.
	 */
	private void optimize()
	{
		boolean isBufferMapped = DebugFlags.enabled;
		OptimizationContext.setStopwatch( context, new Stopwatch() );
		DebugFlags checker = DebugFlags.create( graph );
		boolean improvement = true;
		while( improvement )
		{
			improvement = false;
			if( isBufferMapped )
				return;
			boolean modified = true;
			while( modified )
			{
				modified = false;
				if( isBufferMapped )
				{
					computeModularity();
					return;
				}
				NodeCursor nIter = graph.nodes();
				boolean moved;
				for(;;)
				{
					if( nIter.hasNext() )
					{
						Node node = nIter.node();
						Community nodeCom = nodeCommunity[ node.index() ];
						// Zeroed because neighborCommunities resets only communities reached over
						// an edge.
						Community.setLinkWeight( nodeCom, 0.0 );
						// Must precede unassignNode, which reads the link weight collected for the
						// node's own community.
						Community[] neighbors = neighborCommunities( node );
						unassignNode( node, nodeCom, Community.getLinkWeight( nodeCom ) );
						Community bestCom = nodeCom;
						// A node moves only for a strictly positive gain; on ties the earlier
						// candidate stays.
						double bestGain = 0.0;
						moved = false;
						if( isBufferMapped )
							break;
						Community chosenCom;
						int i = 0;
						// pick the neighbouring community with the largest modularity gain
						for(;;)
						{
							if( i < neighbors.length )
							{
								Community com = neighbors[ i ];
								chosenCom = com;
								if( isBufferMapped )
									break;
								// Slots may be null since the array is sized by edge count.
								if( com != null )
								{
									double inc = Community.getLinkWeight( com );
									double dnc = inWeights[ node.index() ];
									// unassignNode already took the node's degree out of its own community,
									// so staying is scored like a move
									double gain = inc - Community.getDegree( com ) * dnc / ( 2 * totalWeight );
									if( gain > bestGain )
									{
										bestGain = gain;
										bestCom = com;
									}
									i++;
									if( !isBufferMapped )
										continue;
								}
							}
							chosenCom = bestCom;
							break;
						}
						// The link weight into the chosen community, also into the one the node
						// stays in, becomes internal weight again.
						assignNode( node, bestCom, Community.getLinkWeight( bestCom ) );
						if( bestCom != nodeCom )
							modified = true;
						// Past the time limit or once checker is done, the pass ends without
						// advancing.
						if( OptimizationContext.getStopwatch( context ).elapsed() <= OptimizationContext.getTimeLimit( context ) && !checker.isDone() )
						{
							nIter.advance();
							if( !isBufferMapped )
								continue;
						}
					}
					moved = modified;
					break;
				}
				improvement = moved || improvement;
				if( OptimizationContext.getStopwatch( context ).elapsed() > OptimizationContext.getTimeLimit( context ) || checker.isDone() )
					break;
				if( improvement )
				{
					buildNextLevel();
					if( isBufferMapped )
					{
						computeModularity();
						return;
					}
				}
			}
		}
		computeModularity();
	}

	/**
	 * Returns each neighbouring community once, its link weight set to the summed weights of the
	 * node's edges into it; self-loops are ignored.
	 */
	private Community[] neighborCommunities( Node node )
	{
		boolean isBufferMapped = DebugFlags.enabled;
		int ncount = 0;
		EdgeCursor eIter = node.edges();
		int index;
		// first pass: reset the neighbouring communities and count the candidates
		for(;;)
		{
			if( eIter.hasNext() )
			{
				Edge edge = eIter.edge();
				boolean loop = edge.isLoop();
				if( isBufferMapped )
				{
					index = loop ? 1 : 0;
					break;
				}
				if( !loop )
				{
					Community neighbor = nodeCommunity[ edge.opposite( node ).index() ];
					// Needed because link weights and marks persist from the previous node.
					Community.setLinkWeight( neighbor, 0.0 );
					Community.setMarked( neighbor, false );
					ncount++;
				}
				eIter.advance();
				if( !isBufferMapped )
					continue;
			}
			index = 0;
			break;
		}
		// Three edges into one community give length 3 with one entry.
		Community[] neighbors = new Community[ ncount ];
		// second pass: sum up the link weights and collect each community once
		eIter = node.edges();
		while( eIter.hasNext() )
		{
			Edge edge = eIter.edge();
			if( !edge.isLoop() )
			{
				Community neighbor = nodeCommunity[ edge.opposite( node ).index() ];
				Community.addLinkWeight( neighbor, edgeWeights[ edge.index() ] );
				if( !Community.isMarked( neighbor ) )
				{
					neighbors[ index++ ] = neighbor;
					Community.setMarked( neighbor, true );
				}
			}
			eIter.advance();
			if( isBufferMapped )
				break;
		}
		return neighbors;
	}

	/**
	 * Mirrors unassignNode: degree moves by the node's weighted degree, internal weight by link
	 * weight plus half the loop weight.
	 */
	private void assignNode( Node node, Community community, double internalWeight )
	{
		nodeCommunity[ node.index() ] = community;
		double total = Community.getDegree( community );
		total += inWeights[ node.index() ];
		Community.setDegree( community, total );
		total = Community.getInternalWeight( community );
		total += internalWeight;
		total += outWeights[ node.index() ];
		Community.setInternalWeight( community, total );
		community.addNode( node );
	}

	private void unassignNode( Node node, Community community, double internalWeight )
	{
		double total = Community.getDegree( community );
		total -= inWeights[ node.index() ];
		Community.setDegree( community, total );
		total = Community.getInternalWeight( community );
		total -= internalWeight;
		total -= outWeights[ node.index() ];
		Community.setInternalWeight( community, total );
		// The slot stays null until assignNode runs.
		nodeCommunity[ node.index() ] = null;
		community.removeNode( node );
	}

	/**
	 * An edge inside one community adds half its weight to internal weight and its weight once to
	 * degree; between communities each endpoint's degree gets the full weight.
	 */
	private void updateDegrees()
	{
		boolean isBufferMapped = DebugFlags.enabled;
		EdgeCursor eIter = graph.edges();
		while( eIter.hasNext() )
		{
			Edge edge = eIter.edge();
			double weight = edgeWeights[ edge.index() ];
			Community source = nodeCommunity[ edge.source().index() ];
			Community target = nodeCommunity[ edge.target().index() ];
			if( source == target )
			{
				Community.addInternalWeight( source, weight / 2.0 );
				if( isBufferMapped )
					Community.addDegree( target, weight );
			}
			else
				Community.addDegree( target, weight );
			Community.addDegree( source, weight );
			eIter.advance();
			if( isBufferMapped )
				break;
		}
	}

	/**
	 * Gives all level-0 members of each previous-level community one index and returns the count;
	 * a community without members still uses an index.
	 */
	private int collectCommunities( NodeIndexMap nodeIndexMap )
	{
		boolean isBufferMapped = DebugFlags.enabled;
		ArrayList previousLevelCommunities = (ArrayList)communitiesByLevel.get( new Integer( level - 1 ) );
		int communityIndex = 0;
		collect:
		{
			if( previousLevelCommunities != null )
			{
				for( Community community : (ArrayList<Community>)previousLevelCommunities )
				{
					NodeCursor nIter = Community.getMembers( community ).cursor();
					while( nIter.hasNext() )
					{
						nodeIndexMap.setInt( nIter.node(), communityIndex );
						nIter.advance();
						if( isBufferMapped )
							break collect;
					}
					communityIndex++;
				}
				return communityIndex;
			}
		}
		// without a previous level every node gets its own index
		NodeCursor nIter = graph.nodes();
		while( nIter.hasNext() )
		{
			nodeIndexMap.setInt( nIter.node(), communityIndex );
			communityIndex++;
			nIter.advance();
			if( isBufferMapped )
				break;
		}
		return communityIndex;
	}

	/**
	 * Each node gets a NodeSet from the acceptor, then every community of each level below the
	 * current one is unioned under a fresh root.
	 */
	private void renumberNodes( DataHandler graph, DataAcceptor acceptor )
	{
		boolean isBufferMapped = DebugFlags.enabled;
		NodeIndexMap nodeIndexMap = graph.createNodeMap();
		NodeCursor nIter = graph.nodes();
		while( nIter.hasNext() )
		{
			Node node = nIter.node();
			NodeSet nodeSet = new NodeSet( null );
			acceptor.set( node, nodeSet );
			nodeIndexMap.set( node, nodeSet );
			nIter.advance();
			if( isBufferMapped )
				break;
		}
		int maxIndex = 0;
		// join the node sets level by level following the community hierarchy
		for( int i = 1; i < level; i++ )
		{
			ArrayList coms = (ArrayList)communitiesByLevel.get( new Integer( i ) );
			if( isBufferMapped )
				return;
			if( coms != null )
			{
				for( Community community : (ArrayList<Community>)coms )
				{
					maxIndex = Math.max( maxIndex, Community.getMembers( community ).size() );
					NodeSet tempSet = new NodeSet( null, true );
					for( NodeCursor cIter = Community.getMembers( community ).cursor(); cIter.hasNext(); cIter.advance() )
					{
						Node node = cIter.node();
						NodeSet nodeSet = (NodeSet)nodeIndexMap.get( node );
						if( nodeSet.find() == null )
							nodeSet.union( tempSet );
						// Pointing at the root lets a higher level join the whole group.
						nodeIndexMap.set( node, tempSet );
					}
				}
			}
		}
		// attach all still unjoined sets to a common root
		if( maxIndex < graph.nodeCount() )
		{
			NodeSet tempSet = new NodeSet( null, true );
			nIter = graph.nodes();
			while( nIter.hasNext() )
			{
				NodeSet set = (NodeSet)nodeIndexMap.get( nIter.node() );
				if( isBufferMapped )
					return;
				if( set.find() == null )
					set.union( tempSet );
				nIter.advance();
				if( isBufferMapped )
					break;
			}
		}
		graph.disposeNodeMap( nodeIndexMap );
	}

	static double getModularity( LouvainOptimizer louvainOptimizer )
	{
		return louvainOptimizer.modularity;
	}

	static void runRenumberNodes( LouvainOptimizer louvainOptimizer, DataHandler graph, DataAcceptor acceptor )
	{
		louvainOptimizer.renumberNodes( graph, acceptor );
	}

	static int runCollectCommunities( LouvainOptimizer louvainOptimizer, NodeIndexMap nodeIndexMap )
	{
		return louvainOptimizer.collectCommunities( nodeIndexMap );
	}

	LouvainOptimizer( OptimizationContext context, DataHandler graph,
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
