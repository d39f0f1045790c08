package app.graph;

/**
 * Wraps a String and returns it from toString().
 */
final class LabelText {
    /**
     * Constructs an instance.
     *
     * @param text text string
     */
    LabelText(String text) {
        this.text = text;
    }

    /**
     * Returns the text string.
     *
     * @return the text string
     */
    public String toString() {
        // May return null when built with a null text.
        return text;
    }

    // text string
    private final String text;
}
