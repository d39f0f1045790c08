package app.hierarchy.tree;

import app.geom.Insets2D;

/**
 * A model of a positionable item.
 * <p>
 * A positionable item has a position, a size and a <i>locked</i> flag.
 * </p>
 */
public interface Positionable
{
    /**
     * Checks whether this item is locked.
     * 
     * @return <code>true</code> iff this item is locked, <code>false</code>
     *         otherwise.
     */
    public boolean isLocked();

    /**
     * Sets the lock state of this instance
     * @param locked the lock state to set.
     */
    public void setLocked(boolean locked);

    /**
     * Updates the size of this item.
     * 
     * @param size
     *            the size to set.
     */
    public void setSize(Insets2D size);

    /**
     * Retrieves the size of this item.
     * 
     * @return the size of this item.
     */
    public Insets2D getSize();

    /**
     * Sets the position of this item.
     * @param position the position to set.
     */
    public void setPosition(Insets2D position);
    
    /**
     * Retrieves the position of this item.
     * @return the position of this item.
     */
    public Insets2D getPosition();
}
