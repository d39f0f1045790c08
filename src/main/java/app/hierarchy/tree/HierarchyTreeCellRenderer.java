package app.hierarchy.tree;

import app.reflect.Graph;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree cell renderer suitable for hierarchy managers.
 */
public class HierarchyTreeCellRenderer implements TreeCellRenderer
{
    /**
     * The rendering delegate.
     */
    private TreeCellRenderer delegate;

    /**
     * The root label to use.
     */
    private Object rootLabel;

    public HierarchyTreeCellRenderer()
    {
        // The default delegate is Swing's DefaultTreeCellRenderer.
        this(new DefaultTreeCellRenderer());
    }

    public HierarchyTreeCellRenderer(TreeCellRenderer theDelegate)
    {
        delegate = theDelegate;
        rootLabel = "Root";
    }

    public Object getRootLabel()
    {
        return rootLabel;
    }

    public void setRootLabel(Object label)
    {
        rootLabel = label;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean selected, boolean expanded, boolean leaf, int row,
            boolean hasFocus)
    {
        // Any Graph value is drawn as the root label, "Root" by default. All other values
        // reach the delegate unchanged.
        if (value instanceof Graph) {
            value = rootLabel;
        }

        return delegate.getTreeCellRendererComponent(tree, value, selected,
                expanded, leaf, row, hasFocus);
    }
}
