/*
 * Adds to the inherited defaults a solid, width-1 edge style with no end type at either end, under
 * the context's edge-style key.
 */
package app.layout.algorithms;

import app.graph.EndType;
import app.layout.style.EdgeStyle;
import app.layout.style.LineType;
import app.style.StyleKeys;

class StyleInitializer extends ContextDefaults {
	protected void configure() {
		super.configure();
		
		// set default edge style
		EdgeStyle defaultStyle = new EdgeStyle(EndType.NONE, EndType.NONE);
		defaultStyle.setLineType(LineType.SOLID);
		defaultStyle.setWidth(1);
		setDefault(StyleKeys.edgeStyle(context), defaultStyle);
	}
}
