package app.graph;

/**
 * What a {@link LabelPlacer} places; its members come with the placers.
 */
public interface LabelInfo {
}
