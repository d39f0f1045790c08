package app.graph;

/**
 * Marks the constructor of {@link PortConfigRegistry} that its owner calls.
 */
final class RegistryAccess {
}
