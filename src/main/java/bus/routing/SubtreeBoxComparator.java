package bus.routing;

import util.SortUtil;

import java.util.Comparator;

class SubtreeBoxComparator implements Comparator {
	
	private final app.reflect.DataProvider subtreeBoxes;
	
	SubtreeBoxComparator(app.reflect.DataProvider subtreeBoxes) {
		this.subtreeBoxes = subtreeBoxes;		
	}

    /**
     * The boxes' sort keys go to SortUtil.compare in swapped order, o2's before o1's.
     */
    public int compare(Object o1, Object o2) {
    	app.geom.Rect box1 = (app.geom.Rect)subtreeBoxes.get(o1);
    	app.geom.Rect box2 = (app.geom.Rect)subtreeBoxes.get(o2);
    	return SortUtil.compare(BoxOrder.sortKey(box2), BoxOrder.sortKey(box1));
    }
    
}
