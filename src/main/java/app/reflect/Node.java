package app.reflect;

/**
 * Another name of {@link Node2}; the nodes a {@link DataHandler} creates are of this class.
 */
public class Node extends Node2 {
    Node(DataHandler graph) {
        super(graph);
    }
}
