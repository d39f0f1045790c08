package bus.routing;

import L.W.W0;

import java.util.Comparator;

class SubtreeBoxComparator implements Comparator {
	
	private final L.j.J node2SubtreeBox;
	
	SubtreeBoxComparator(L.j.J node2SubtreeBox) {
		this.node2SubtreeBox = node2SubtreeBox;		
	}

    /**
     * The boxes' sort keys go to W0.W in swapped order, o1's before o's.
     */
    public int compare(Object o, Object o1) {
    	L.e.r old = (L.e.r)node2SubtreeBox.get(o);
    	L.e.r _new = (L.e.r)node2SubtreeBox.get(o1);
    	return W0.W(BoxOrder.sortKey(_new), BoxOrder.sortKey(old));
    }
    
}
