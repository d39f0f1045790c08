package app.label;

/**
 * Keys of the edge data providers that give the source and the target of an edge for the label
 * search: in strict mode a candidate does not conflict with an edge that shares one of them with
 * the candidate's edge.
 */
public class Keys {
    /**
     * The two keys are distinct strings, so SOURCE and TARGET never match each other.
     */
    public static final Object SOURCE = "app.label.Keys.SOURCE";
    public static final Object TARGET = "app.label.Keys.TARGET";
}
