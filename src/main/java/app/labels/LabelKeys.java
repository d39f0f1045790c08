package app.labels;

/**
 * Keys of the data providers this package reads.
 */
class LabelKeys {
    /**
     * Edge provider: getBool tells which edges count when bands are looked for; without it all do.
     */
    static final Object EDGE_SELECTION_KEY = "app.labels.LabelKeys.EDGE_SELECTION_KEY";
}
