package app.graph;

import java.awt.Cursor;

/**
 * A part of an {@link InteractionTool}: it covers an area of the view and handles the events it
 * accepts there.
 */
public abstract class SubTool extends ChangeNotifier {
    protected NodeContext view;
    protected InteractionTool tool;
    protected Item item;

    /**
     * Tells the tool where it works: the view, the tool it belongs to and the item under the
     * pointer. All are null once the tool is cleared.
     */
    public void setContext(NodeContext view, InteractionTool tool, Item item) {
        this.view = view;
        this.tool = tool;
        this.item = item;
    }

    /**
     * Whether the world point lies in the tool's area.
     */
    public abstract boolean contains(double x, double y);

    /**
     * The cursor over the tool's area; null for the default cursor.
     */
    public Cursor getCursor(Mouse2DEvent event) {
        return null;
    }
}
