package app.reflect;

/**
 * Another name of {@link app.reflect.EdgeDoubleMap}, which extends it.
 */
public interface EdgeMap extends app.core.DataMap {
}
