package app.layout;

/**
 * Label of an edge in a {@link LayoutGraph}, placed by its label model.
 */
public interface EdgeLabel {
    /**
     * The model that turns this label's bounds into parameters and offers its candidates.
     */
    EdgeLabelModel getModel();
}
