/*
 * Exposes one key object; the data provider hands out one of these per edge label.
 */
package bus.routing;

public interface KeySource {
	public Object getKey();
}
