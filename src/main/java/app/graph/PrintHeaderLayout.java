/*
 * Page decoration that places a header band at the top of the page's imageable area, sized to the
 * text height plus 20. The band's frame is chosen for portrait, landscape or reverse landscape
 * pages, then shifted by the context's alignment factors, and its width is scaled by widthFactor.
 */
package app.graph;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class PrintHeaderLayout extends PageDecoration {
	// Computes the header area from the page orientation and the text height;
	// without text the area stays empty.
	void updateLayout() {
		bounds.setFrame(0, 0, 0, 0);
		if (text != null && !"".equals(text)) {
			layout = new TextLayout(text, font, context.graphics.getFontRenderContext());
			// E.g. text 12 units high gives a band 32 units high.
			final double h = layout.getBounds().getHeight() + 20;
			final Paper p = context.pageFormat.getPaper();
			if (context.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
				bounds = new Rectangle2D.Double(p.getImageableX(), p.getImageableY(), p.getImageableWidth(), h);
			} else if (context.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
				// In landscape the band starts at the paper margin below the imageable area and
				// spans the imageable height.
				final double y = p.getHeight() - p.getImageableY() - p.getImageableHeight();
				final double x = p.getImageableX();
				bounds = new Rectangle2D.Double(y, x, p.getImageableHeight(), h);
			} else if (context.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
				final double y = p.getImageableY();
				final double x = p.getWidth() - p.getImageableX() - p.getImageableWidth();
				bounds = new Rectangle2D.Double(y, x, p.getImageableHeight(), h);
			}
			// alignX shifts by a fraction of the band width and alignY by a fraction of the
			// imageable height, so alignY 1.0 moves the band back by the full imageable height.
			bounds.x -= context.alignX * bounds.width;
			bounds.y -= context.alignY * p.getImageableHeight();
			bounds.width *= context.widthFactor;
		}
	}

}
