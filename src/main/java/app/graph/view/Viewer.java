package app.graph.view;

/**
 * Shows the record a transfer fills.
 */
public interface Viewer {
    void attach(Object record);
}
