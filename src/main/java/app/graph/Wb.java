package app.graph;

/**
 * A node realizer service that every configuration of a {@link PortConfigurationAdapter} holds,
 * {@link FallbackConfiguration} when none is given; its members come with the configurations.
 */
public interface Wb {
}
