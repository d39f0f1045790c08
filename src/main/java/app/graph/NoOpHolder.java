/*
 * Empty package-private class with no fields or methods besides the default constructor.
 */
package app.graph;

class NoOpHolder {
}
