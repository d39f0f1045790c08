package app.graphml.io.output;

/**
 * The listeners of a write.
 */
public interface ListenerRegistry {
    void addListener(GraphmlListener listener);

    void removeListener(GraphmlListener listener);
}
