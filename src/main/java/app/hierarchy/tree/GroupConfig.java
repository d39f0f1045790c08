/*
 * Declares how to get an item's insets and bounds, and how to update the item.
 */
package app.hierarchy.tree;

import app.geom.Insets2D;
import app.graph.Item;

import java.awt.geom.Rectangle2D;

public interface GroupConfig {

   public Insets2D getInsets(Item graphObject);

   public Rectangle2D getBounds(Item graphObject);

   public void update(Item graphObject);

}
