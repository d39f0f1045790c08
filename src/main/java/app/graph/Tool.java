package app.graph;

/**
 * A tool that changes items with the mouse.
 */
abstract class Tool {
}
