package L.j;

/**
 * Another name of a node cursor.
 */
public interface C extends j {
    b W_9();
}
