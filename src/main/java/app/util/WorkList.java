package app.util;

import java.util.ArrayDeque;

/**
 * First-in first-out queue: add puts last, remove takes first.
 */
public class WorkList extends ArrayDeque {
    public WorkList(int capacity) {
        // The capacity is only initial. ArrayDeque grows as needed and rejects null elements.
        super(capacity);
    }
}
