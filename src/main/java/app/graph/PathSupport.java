package app.graph;

/**
 * {@link PathUtil} under another name.
 */
public class PathSupport extends PathUtil {
}
