package community;

/**
 * Access tag of IndexPair's constructor; null is passed.
 */
final class Accessor {
    /**
     * The private constructor keeps other classes from making an instance.
     */
    private Accessor() {
    }
}
