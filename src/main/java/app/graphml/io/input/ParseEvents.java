package app.graphml.io.input;

/**
 * The listeners of a read; it passes each event on to them.
 */
public interface ParseEvents extends ParseListener {
    void addListener(ParseListener listener);

    void removeListener(ParseListener listener);
}
