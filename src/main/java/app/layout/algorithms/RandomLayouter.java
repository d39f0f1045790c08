/*
 * Runs a RandomLayout bounded by the view's visible rectangle when a view exists; prepare must
 * build it before doLayout, which reseeds it from the clock.
 */
package app.layout.algorithms;

import app.layout.ComponentStage;
import app.layout.random.RandomLayout;

public class RandomLayouter extends LayoutAlgorithm {
	private RandomLayout random;
	
	public RandomLayouter() {
		super("Random");
	}
	
	public void prepare() {
		random = new RandomLayout();
		((ComponentStage) random.getComponentStage()).setStyle((byte) 8);
		if(getView() != null)
			random.setBounds(getView().getVisibleRect());
	}
	
	public void reset() {}
	
	public void doLayout() {
		random.setSeed(System.currentTimeMillis());
		runLayouter(random);
	}	
}
