package community;

import app.reflect.Node2;
import java.util.Comparator;

class NodeWeightComparator implements Comparator
{
	private final Louvain louvain;
	
	NodeWeightComparator( Louvain louvain )
	{
		this.louvain = louvain;
	}
	
	/**
	 * Ascending by degree, equal degrees give 0; non-Node2 arguments throw ClassCastException.
	 */
	public int compare( Object object1, Object object2 )
	{
		Node2 n1 = (Node2)object1;
		Node2 n2 = (Node2)object2;
		if( n1.degree() < n2.degree() )
			return -1;
		if( n1.degree() > n2.degree() )
			return 1;
		return 0;
	}
}
