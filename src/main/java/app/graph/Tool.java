package app.graph;

/**
 * A tool that changes items with the mouse.
 */
abstract class Tool {
    /**
     * Hears when a change of an item made by the tool is undone or redone; null for none.
     */
    ItemObserver itemObserver;
}
