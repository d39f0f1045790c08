package app.graph;

/**
 * A mark in the graph that can be selected.
 */
public interface GraphMark {
    /**
     * Tells whether the mark is part of the current selection.
     */
    boolean isSelected();
}
