package community;

import app.reflect.Edge;
import app.reflect.EdgeVisitor;
import app.reflect.Node;

class ReversedEdgeVisitor extends AssignmentListenerBase
{
	private final EdgeVisitor reversed;
	
	ReversedEdgeVisitor( EdgeVisitor reversed )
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
