package bus.routing;

import L.J.SA;
import L.J.SG;
import L.j.b;
import L.j.w;

/**
 * Every factory method returns null, so callers must handle a null element, adapter, handle or
 * key.
 */
class NullBusFactory implements t {
	public BusElement W(b pre) {
		return null;
	}

	public z W(w pre) {
		return null;
	}

	public HandleSource W(SA pre) {
		return null;
	}

	public KeySource W(SG pre) {
		return null;
	}
}
