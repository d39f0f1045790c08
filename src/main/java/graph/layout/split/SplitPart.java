package graph.layout.split;

/**
 * A part of a split element.
 */
public interface SplitPart {
}
