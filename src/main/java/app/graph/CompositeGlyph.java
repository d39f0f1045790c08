/*
 * Groups Paintables in a list so they paint and report bounds as one: paint draws the members in
 * list order and getBounds returns the union of their bounds.
 */
package app.graph;

import app.geom.RectUtil;
import app.reflect.Cursor;
import app.reflect.NodeList;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class CompositeGlyph extends NodeList implements Paintable
{
    public void paint(final Graphics2D graphics)
    {
        final Cursor iterator = cursor();
        while (iterator.ok())
        {
            ((Paintable)iterator.current()).paint(graphics);
            iterator.next();
        }
    }
    
    public Rectangle getBounds()
    {
        if (isEmpty())
            return new Rectangle(0,0,-1,-1);

        Rectangle result;
        final Cursor it = cursor();
        result = ((Paintable)it.current()).getBounds();
        // Rectangle.getBounds returns a copy, so merging later bounds into result leaves the first
        // member's rectangle untouched.
        result = result.getBounds();
        
        it.next();
        while (it.ok())
        {
            final Paintable paintable = (Paintable)it.current();
            final Rectangle rect = paintable.getBounds();
            
            RectUtil.union(rect,result,result);
            it.next();
        }
        
        return result;
    }
}
