package bus.routing;

import app.reflect.Node;
import app.util.Mapper;

class BorderDummyFilter extends Mapper {
	private final Node borderDummy;
	private final app.reflect.DataProvider origNode2IsGroupDP;
	private final BusRouting owner;
	
    BorderDummyFilter(BusRouting owner, Node borderDummy, app.reflect.DataProvider origNode2IsGroupDP) {
    	this.owner = owner;
        this.borderDummy = borderDummy;
        this.origNode2IsGroupDP = origNode2IsGroupDP;
	}
	
	/**
	 * The border dummy always passes. Other keys take the group flag, or false when there is no
	 * group map.
	 */
	public boolean getBool(Object key) {
		if (key == borderDummy)
			return true;
		else if (origNode2IsGroupDP != null)
			return origNode2IsGroupDP.getBool(key);
		else
			return false;
	}
}
