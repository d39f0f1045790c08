package app.anim;

/**
 * What a node size animation resizes towards.
 */
public interface Resizable {
}
