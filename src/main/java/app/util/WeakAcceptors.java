package app.util;

/**
 * Another name of {@link Maps}.
 */
public class WeakAcceptors extends Maps {
}
