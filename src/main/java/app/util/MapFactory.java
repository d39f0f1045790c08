package app.util;

/**
 * Another name of {@link Maps}.
 */
public class MapFactory extends Maps {
}
