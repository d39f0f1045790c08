/*
 * Swing action that, when triggered, asks the owning OrientationSupport for the target of the
 * event and applies to it the vertical flag and mode fixed at construction.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrientationAction extends AbstractAction
{
    private final boolean vertical;
    private final byte mode;
    private final OrientationSupport outer;

    OrientationAction(final OrientationSupport outer, final String name, final boolean vertical, final byte mode)
    {
        super(name);
        this.outer = outer;
        this.vertical = vertical;
        this.mode = mode;

    }

    public void actionPerformed(final ActionEvent event)
    {
        outer.applyOrientation(this.outer.getTarget(event), this.vertical, this.mode);
    }
}
