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
	 * Only adjacent edges that start at the end node reach the wrapped visitor.
	 */
	protected void visitEdge( Edge edge, Node endNode, boolean isAdjacent )
	{
		if( isAdjacent )
		{
			if( edge.source() == endNode )
				reversed.add( edge );
		}
	}
}
