package app.graph;

import java.awt.event.ActionEvent;

/**
 * Runs commands on what an action event is about.
 */
interface ActionTarget {
    /**
     * Runs the command on a context as contextOf yields it for an event.
     */
    void execute(byte command, Object context);

    Object contextOf(ActionEvent event);
}
