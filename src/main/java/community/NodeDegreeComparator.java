/*
 * Orders Node objects by ascending degree(), so that a sort puts low-degree nodes first and ties
 * keep equal rank.
 */
package community;

import app.reflect.Node;
import java.util.Comparator;

class NodeDegreeComparator implements Comparator
{
	private final Louvain louvain;
	
	NodeDegreeComparator( Louvain louvain )
	{
		this.louvain = louvain;
	}
	
	/**
	 * Ascending by degree, equal degrees give 0; non-Node arguments throw ClassCastException.
	 */
	public int compare( Object object1, Object object2 )
	{
		Node n1 = (Node)object1;
		Node n2 = (Node)object2;
		if( n1.degree() < n2.degree() )
			return -1;
		if( n1.degree() > n2.degree() )
			return 1;
		return 0;
	}
}
