package app.graph;

/**
 * A node port service of a configuration (see {@link NamedRecord}); its members come with the
 * configurations.
 */
public interface RecordOptions {
}
