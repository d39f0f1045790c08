package community;

/**
 * Access tag of the clustering classes' constructors; null is passed.
 */
final class ClusterTag {
    /**
     * The private constructor keeps other classes from making an instance.
     */
    private ClusterTag() {
    }
}
