/*
 * Holds five doubles, each with its own getter and setter; no method touches another field, so
 * calls may come in any order.
 */
package app.graph;

/**
 * The settings of an auto-rotating slider edge label model.
 */
public class SliderModelParameter {
    /**
     * Every setting starts at 0.0 until its setter is called.
     */
    private double anchorRatioX;
    private double anchorRatioY;
    private double angle;
    private double density;
    private double distance;

    public double getAnchorRatioX() {
        return anchorRatioX;
    }

    /**
     * Stores the value unchecked; negative, NaN or infinite values are kept as given.
     */
    public void setAnchorRatioX(double anchorRatioX) {
        this.anchorRatioX = anchorRatioX;
    }

    public double getAnchorRatioY() {
        return anchorRatioY;
    }

    public void setAnchorRatioY(double anchorRatioY) {
        this.anchorRatioY = anchorRatioY;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getDensity() {
        return density;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
