/*
 * Immutable holder whose toString returns the string it was built with; a null string makes
 * toString return null.
 */
package app.graph;

final class LabelToken {
    private final String text;

    LabelToken(String str) {
        this.text = str;
    }

    public String toString() {
        return this.text;
    }
}
