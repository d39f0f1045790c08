package app.anim;

/**
 * What a node size animation resizes towards; its members come with the animations.
 */
public interface Resizable {
}
