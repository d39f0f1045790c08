/*
 * Paints a 16x16 plus-sign box: a white 14x14 square with a black border and a cross at its
 * center, then restores the caller's graphics color.
 */
package app.hierarchy.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ExpanderIcon implements Icon {

   public void paintIcon(Component c, Graphics g, int iconX, int iconY) {
      Color saveColor = g.getColor();

      g.setColor(Color.white);
      g.fillRect(iconX + 1, iconY + 1, 14, 14);

      g.setColor(Color.black);
      // Both strokes pass through offset 8, the center of the square that spans offsets 1 to 15.
      g.drawLine(iconX + 8, iconY + 4, iconX + 8, iconY + 12);
      g.drawLine(iconX + 4, iconY + 8, iconX + 12, iconY + 8);

      g.drawRect(iconX + 1, iconY + 1, 14, 14);

      g.setColor(saveColor);
   }

   public int getIconWidth() {
      return 16;
   }

   public int getIconHeight() {
      return 16;
   }


}
