/*
 * Wraps one dragged Item as a Transferable offering a single flavor, the one supplied by
 * NodeDragSupport.
 */
package app.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Transferable that carries a dragged node.
 */
final class NodeTransferable implements Transferable
{

    private final Item node;

    NodeTransferable(final Item node)
    {
        this.node = node;
    }

    public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        // Matches the flavor by reference; any other flavor throws, and a match returns the
        // wrapped item itself.
        if (flavor != NodeDragSupport.getDataFlavor())
            throw new UnsupportedFlavorException(flavor);
        return this.node;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        // A new array on each call, so callers can change it freely.
        return new DataFlavor[] {NodeDragSupport.getDataFlavor()};
    }

    public boolean isDataFlavorSupported(final DataFlavor flavor)
    {
        return NodeDragSupport.getDataFlavor().equals(flavor);
    }

}
