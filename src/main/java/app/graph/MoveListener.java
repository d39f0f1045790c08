package app.graph;

/**
 * Hears of a move of a label: its start at the press, its end at the release, or its cancel.
 */
interface MoveListener {
    void onMoveStart(ViewEvent e);

    void onMoveEnd(ViewEvent e);

    void onMoveCancel(ViewEvent e);

    void dispose();
}
