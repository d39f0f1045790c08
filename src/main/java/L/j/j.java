package L.j;

/**
 * Another name of a cursor: W_7 tells whether it stands on an element, W_5 returns it and j moves
 * on.
 */
public interface j {
    boolean W_7();

    void j();

    Object W_5();
}
