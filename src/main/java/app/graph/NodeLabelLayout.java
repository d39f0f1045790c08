/*
 * Label layout that measures node labels, then replaces measured extents with the owning
 * realizer's size according to the label's size policy; labels of other kinds are left unchanged,
 * and hit testing uses the label box.
 */
package app.graph;

import java.awt.font.FontRenderContext;

final class NodeLabelLayout implements LabelLayoutService {
	public void placeLabel(GraphLabel label, FontRenderContext ctx) {
		boolean b = Item.flowFlag;
		if (label instanceof NodeLabel) {
			NodeLabel nodeLabel = (NodeLabel) label;
			// Cleared before measuring so the label counts as up to date after this call.
			nodeLabel.sizeDirty = false;
			LabelSupport.INSTANCE.calculateSize(label, ctx, nodeLabel.sizePolicy);
			double height = nodeLabel.height;
			double width = nodeLabel.width;
			// the size policy decides which extents are taken from the node
			Item owner;
			// With Item.flowFlag false, policy 1 takes the realizer width, 2 its height and 3
			// both; any other policy or a missing realizer keeps the measured size. E.g. policy 3
			// with an 80 by 30 realizer gives an 80 by 30 label.
			switch (nodeLabel.sizePolicy) {
				// With Item.flowFlag false, policy 4 keeps the measured size.
				case 4:
					if (!b) {
						break;
					}
				case 2:
					owner = nodeLabel.getRealizer();
					if (owner == null) {
						break;
					}
					height = owner.getHeight();
					if (!b) {
						break;
					}
				case 3:
					owner = nodeLabel.getRealizer();
					if (owner == null) {
						break;
					}
					width = owner.getWidth();
					height = owner.getHeight();
					if (!b) {
						break;
					}
				case 1:
					owner = nodeLabel.getRealizer();
					if (owner != null) {
						width = owner.getWidth();
					}
					break;
				default:
					break;
			}
			nodeLabel.setSize(width, height);
		}
	}

	public boolean containsPoint(GraphLabel label, double x, double y) {
		return label.getBox().contains(x, y, true);
	}
}
