package layout.hierarchic;

import app.reflect.Layer;

/**
 * Holds a layer together with position, size and offset values.
 */
final class NodeBox 
{
	public Layer node;		
	public double x;
	public double y;
	public double width;
	public double height;
	public double offset;
	
	/**
	 * Only the layer is set here; position, size and offset start at 0.0.
	 */
	public NodeBox(Layer n) {
		node = n;
	}
}
