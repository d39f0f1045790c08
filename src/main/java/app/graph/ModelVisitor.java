package app.graph;

import app.reflect.Graph;

/**
 * Does something with each graph it is shown.
 */
interface ModelVisitor {
    void visit(Graph model);
}
