package app.graph;

/**
 * The base of the changes that tools make to items and can put back.
 */
abstract class BaseAction {
}
