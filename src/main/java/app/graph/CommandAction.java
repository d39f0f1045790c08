/*
 * Swing action that, when fired, asks its owner for the event's context and runs the owner's
 * command 1 on it.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommandAction extends AbstractAction {
    private final ActionTarget owner;

    CommandAction(ActionTarget owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.execute((byte) 1, owner.contextOf(e));
    }
}
