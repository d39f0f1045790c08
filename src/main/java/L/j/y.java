package L.j;

/**
 * Another name of an edge cursor.
 */
public interface y extends j {
    w W_8();
}
