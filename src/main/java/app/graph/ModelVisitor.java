package app.graph;

import app.reflect.DataHandler;

/**
 * Does something with each graph it is shown.
 */
interface ModelVisitor {
    void visit(DataHandler model);
}
