package app.hierarchy.tree;

import app.reflect.DataHandler;

/**
 * Something done to each graph of a hierarchy.
 */
public interface GraphAction {
    void applyTo(DataHandler graph);
}
