package app.graph;

/**
 * A node realizer service of a configuration: whether a point lies on the realizer.
 */
public interface ContainsTest {
    /**
     * The item is passed in, so one test can serve many realizers.
     */
    boolean contains(Item item, double x, double y);
}
