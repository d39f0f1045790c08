package app.core;

/**
 * A change that can be applied, with the angle and length of its anchor.
 */
public interface Adjustment {
    double getAnchorAngle();

    double getAnchorLength();

    /**
     * Carries out the change that the anchor angle and length describe.
     */
    void apply();
}
