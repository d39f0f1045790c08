package app.graph;

/**
 * A label service of a configuration (see {@link ServiceBundle}); its members come with the
 * configurations.
 */
public interface JR {
}
