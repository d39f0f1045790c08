package app.graph;

/**
 * Work handed on to run later.
 */
abstract class DeferredTask implements Runnable {
}
