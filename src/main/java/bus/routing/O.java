package bus.routing;

/**
 * Another name of {@link BusRouting}, which it extends; the engine runs as one.
 */
final class O extends BusRouting {
	static boolean l;

	O(BusLayoutStrategy strategy) {
		super(strategy);
	}
}
