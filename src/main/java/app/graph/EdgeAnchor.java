package app.graph;

/**
 * Another name of {@link EdgePort}, under which its flag is read.
 */
public abstract class EdgeAnchor {
    /**
     * Flag left by the obfuscator; nothing sets it, so it stays false.
     */
    public static boolean legacyFlag;
}
