package app.layout.style;

import app.graph.EndType;

/**
 * How an edge looks: its arrows at the source and target ends, its line type and its width.
 */
public class EdgeStyle {
    /**
     * The arrows are fixed at construction; line type and width start as null and 0 and may be set
     * later.
     */
    private final EndType sourceArrow;
    private final EndType targetArrow;
    private LineType lineType;
    private int width;

    public EdgeStyle(EndType sourceArrow, EndType targetArrow) {
        this.sourceArrow = sourceArrow;
        this.targetArrow = targetArrow;
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
