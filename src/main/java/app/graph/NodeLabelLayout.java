package app.graph;

import java.awt.font.FontRenderContext;

final class NodeLabelLayout implements LabelLayoutService {
	public void placeLabel(GraphLabel realizer, FontRenderContext ctx) {
		boolean b = Item.flowFlag;
		if (realizer instanceof NodeLabel) {
			NodeLabel label = (NodeLabel) realizer;
			label.sizeDirty = false;
			LabelSupport.INSTANCE.calculateSize(realizer, ctx, label.sizePolicy);
			double height = label.height;
			double width = label.width;
			// the size policy decides which extents are taken from the node
			Item bounds;
			switch (label.sizePolicy) {
				// With Item.flowFlag false, policy 4 keeps the measured size.
				case 4:
					if (!b) {
						break;
					}
				case 2:
					bounds = label.getRealizer();
					if (bounds == null) {
						break;
					}
					height = bounds.getHeight();
					if (!b) {
						break;
					}
				case 3:
					bounds = label.getRealizer();
					if (bounds == null) {
						break;
					}
					width = bounds.getWidth();
					height = bounds.getHeight();
					if (!b) {
						break;
					}
				case 1:
					bounds = label.getRealizer();
					if (bounds != null) {
						width = bounds.getWidth();
					}
					break;
				default:
					break;
			}
			label.setSize(width, height);
		}
	}

	public boolean containsPoint(GraphLabel realizer, double x, double y) {
		// The final argument is passed as true to contains on the label box.
		return realizer.getBox().contains(x, y, true);
	}
}
