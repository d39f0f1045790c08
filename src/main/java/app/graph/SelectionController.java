package app.graph;

/**
 * Reacts to the selection of one graph after a delay: to the node selection in mode 1, to the edge
 * selection in mode 2.
 */
interface SelectionController {
    int getSelectionDelay();

    Graph2D getGraph();

    int getSelectionMode();
}
