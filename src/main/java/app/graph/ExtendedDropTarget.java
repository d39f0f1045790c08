/*
 * A DropTarget that adds nothing beyond the superclass constructor, which ties the listener to the
 * component.
 */
package app.graph;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

final class ExtendedDropTarget extends DropTarget {

    public ExtendedDropTarget(Component component, DropTargetListener listener) throws HeadlessException {
        
        super(component, listener);
    }
}
