package bus.routing;

import util.SortUtil;

import java.util.Comparator;

class SubtreeBoxComparator implements Comparator {
	
	private final app.reflect.DataProvider node2SubtreeBox;
	
	SubtreeBoxComparator(app.reflect.DataProvider node2SubtreeBox) {
		this.node2SubtreeBox = node2SubtreeBox;		
	}

    /**
     * The boxes' sort keys go to SortUtil.compare in swapped order, o1's before o's.
     */
    public int compare(Object o, Object o1) {
    	app.geom.Rect old = (app.geom.Rect)node2SubtreeBox.get(o);
    	app.geom.Rect _new = (app.geom.Rect)node2SubtreeBox.get(o1);
    	return SortUtil.compare(BoxOrder.sortKey(_new), BoxOrder.sortKey(old));
    }
    
}
