package app.labels;

/**
 * Settings for a placer that always takes the ports from the current drawing: the alignment and
 * the offset.
 */
class LabelSettings {
    /**
     * Package-visible and unset until assigned; offset starts at 0.
     */
    Object alignment;
    double offset;

    Object getAlignment() {
        return alignment;
    }

    double getOffset() {
        return offset;
    }
}
