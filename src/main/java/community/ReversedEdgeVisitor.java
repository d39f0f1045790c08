package community;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Node;

class ReversedEdgeVisitor extends AssignmentListenerBase
{
	private final EdgeList reversed;
	
	ReversedEdgeVisitor( EdgeList reversed )
	{
		this.reversed = reversed;
	}
	
	/**
	 * Only tree edges that start at the end node, the node they were followed to, reach the
	 * wrapped list.
	 */
	protected void visitEdge( Edge edge, Node endNode, boolean treeEdge )
	{
		if( treeEdge )
		{
			if( edge.source() == endNode )
				reversed.add( edge );
		}
	}
}
