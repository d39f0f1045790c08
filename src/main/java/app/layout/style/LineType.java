package app.layout.style;

/**
 * The kind of line an edge is drawn with.
 */
public enum LineType {
    /**
     * The only kind of line; an EdgeStyle starts with none set.
     */
    SOLID
}
