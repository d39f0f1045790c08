/*
 * Holds a fixed string, and toString returns it unchanged.
 */
package app.graph;

final class NamedLabel {
    private final String text;

    NamedLabel(String text) {
        this.text = text;
    }

    public String toString() {
        return this.text;
    }
}
