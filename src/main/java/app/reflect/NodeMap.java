package app.reflect;

/**
 * Another name of {@link app.reflect.NodeIndexMap}, which extends it.
 */
public interface NodeMap extends app.core.DataMap {
}
