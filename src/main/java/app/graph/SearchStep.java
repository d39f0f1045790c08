package app.graph;

/**
 * One step of a {@link GroupTraversal}: it works until it is done or until the traversal's queue
 * holds an element.
 */
interface SearchStep {
    /**
     * @return true once the step is done and left no steps of its own on the stack
     */
    boolean advance();
}
