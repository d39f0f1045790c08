/*
 * Boolean mapper that answers true for the given border dummy node. For any other key it answers
 * the groupFlags value, or false when groupFlags is null.
 */
package bus.routing;

import app.reflect.Node;
import app.util.Mapper;

class BorderDummyFilter extends Mapper {
	private final Node borderDummy;
	private final app.reflect.DataProvider groupFlags;
	private final BusRouting owner;
	
    BorderDummyFilter(BusRouting owner, Node borderDummy, app.reflect.DataProvider groupFlags) {
    	this.owner = owner;
        this.borderDummy = borderDummy;
        this.groupFlags = groupFlags;
	}
	
	public boolean getBool(Object key) {
		if (key == borderDummy)
			return true;
		else if (groupFlags != null)
			return groupFlags.getBool(key);
		else
			return false;
	}
}
