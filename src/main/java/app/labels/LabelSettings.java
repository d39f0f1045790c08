package app.labels;

/**
 * Settings for a placer that always takes the ports from the current drawing: the alignment,
 * here called label model, and the offset.
 */
class LabelSettings {
    Object labelModel;
    double offset;

    Object getLabelModel() {
        return labelModel;
    }

    double getOffset() {
        return offset;
    }
}
