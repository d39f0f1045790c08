package app.util;

/**
 * Another name of {@link Maps}.
 */
public class DataMaps extends Maps {
}
