package app.graph;

/**
 * The {@link Wb} service a port configuration gets when it has none.
 */
class FallbackConfiguration implements Wb {
}
