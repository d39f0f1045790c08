package L.n.L.H;

/**
 * Writes the id of an element (such as a port) of the owner node.
 */
public interface q {
    String writeId(Object element, Object owner, WriteContext context);
}
