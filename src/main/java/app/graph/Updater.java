package app.graph;

/**
 * Something that can bring itself up to date.
 */
interface Updater {
    void update();
}
