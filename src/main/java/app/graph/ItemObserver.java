package app.graph;

/**
 * Hears when a change of an item is undone or redone.
 */
interface ItemObserver {
    void undone(Item item);

    void redone(Item item);
}
