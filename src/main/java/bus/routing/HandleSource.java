/*
 * Exposes one handle object; the data mapper hands out one of these per node label as port data.
 */
package bus.routing;

public interface HandleSource {
	public Object getHandle();
}
