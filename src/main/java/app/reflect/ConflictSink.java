package app.reflect;

/**
 * Another name of {@link ValueMap}.
 */
public interface ConflictSink extends ValueMap {
}
