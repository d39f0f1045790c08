package app.graph;

/**
 * Another name of {@link Item}, under which its flags are read.
 */
public abstract class Flags extends Item {
}
