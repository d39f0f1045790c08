package app.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action of a selection debouncer's timer, run once a burst of selection events is over. The
 * debouncer keeps the burst's last event to itself, and no caller tells what should follow, so
 * the action does nothing.
 */
class SelectionTimerAction implements ActionListener {
    private final SelectionDebouncer owner;

    SelectionTimerAction(SelectionDebouncer owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
