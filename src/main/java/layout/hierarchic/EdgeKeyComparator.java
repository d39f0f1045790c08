package layout.hierarchic;

import app.reflect.Edge;
import util.SortUtil;

import java.util.Comparator;

/**
 * Orders edges by the keys of the crossing context.
 */
class EdgeKeyComparator  implements Comparator {
	/**
	 * The context's arrays are read at every comparison, not copied, so changing them changes the
	 * order.
	 */
	private final CrossingContext context;

	EdgeKeyComparator(CrossingContext context) {
		this.context = context;
	}

	/**
	 * Compares two edges by source rank, edge order, edge step, target rank,
	 * edge cost and edge depth, in this order.
	 * @return the first non-zero comparison result, or 0
	 */
	public int compare(Object o1, Object o2) {
		// Both arguments must be Edge instances. Their edge, source and target indices must fit
		// the context arrays.
		Edge edge1, edge2;
    int index;
    int n, n1, n2, i1, i2;
    
		edge1 = (Edge) o1;
		edge2 = (Edge) o2;

    // Keys in order: source rank, edge order, edge step, target rank, edge cost, edge depth. The
    // first non-zero result decides.
    index = edge1.source().index();
    n1 = context.nodeRank[index];
    index = edge2.source().index();
    n2 = context.nodeRank[index];
    
		if( (n = SortUtil.compare(n1, n2)) != 0) {
			return n;
		} else {
			if( (n = SortUtil.compare(context.edgeOrder
						[i1 = edge1.index()], 
						context.edgeOrder
						[i2 = edge2.index()])) != 0) {
				return n;
			} else {
        // A positive step sorts before a non-positive one. Two non-positive steps count as equal
        // and fall through to target rank: steps 3 and 0 give -1, steps 0 and -2 go on.
        n1 = context.edgeStep[i1];
        n2 = context.edgeStep[i2];
        if (n1 > 0) {
          if (n2 > 0) {
            return SortUtil.compare(n1, n2);
          }
          return -1; 
        } else if (n2 > 0) {
          return 1; 
        }

        // Target rank is reached only when the edge orders tie and neither step is positive.
        index = edge1.target().index();
        n1 = context.nodeRank[index];
        index = edge2.target().index();
        n2 = context.nodeRank[index];
				if( (n = SortUtil.compare(n1, n2)) != 0) {
					return n;
				} else if ( (n = SortUtil.compare(context.edgeCost[i1],
								context.edgeCost[i2])) != 0) {
					return n;          
				} else {
          // Depth follows the same rule as step. If both depths are non-positive, the edges
          // compare as equal.
          n1 = context.edgeDepth[i1];
          n2 = context.edgeDepth[i2];
          if (n1 > 0) {
            if (n2 > 0) {
              return SortUtil.compare(n1, n2);
            }
            return -1; 
          } else if (n2 > 0) {
						return 1; 
					}
					// Any two edges that tie on every key, including two non-positive depths, end
					// here.
					return 0;
				}
			} 
		} 
	}
}
