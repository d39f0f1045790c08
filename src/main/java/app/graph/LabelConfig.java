package app.graph;

/**
 * Another name of {@link JR}, the layout service of a label.
 */
interface LabelConfig extends JR {
}
