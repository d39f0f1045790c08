/*
 * Immutable wrapper that yields its text from toString and nothing else; null text gives a null
 * result.
 */
package app.graph;

final class TextToken {
    private final String text;

    TextToken(String str) {
        this.text = str;
    }

    public String toString() {
        return this.text;
    }
}
