/*
 * Immutable text holder; toString hands back exactly the string passed in, null included.
 */
package app.graph;

final class ValueToken {
    private final String text;

    ValueToken(String str) {
        this.text = str;
    }

    public String toString() {
        return this.text;
    }
}
