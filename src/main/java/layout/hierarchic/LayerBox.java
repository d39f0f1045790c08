package layout.hierarchic;

import app.reflect.Layer;

/**
 * Holds a layer together with position, size and offset values.
 */
final class LayerBox 
{
	/**
	 * The layer field is public and not final, so callers may replace it after construction.
	 */
	public Layer layer;		
	public double x;
	public double y;
	public double width;
	public double height;
	public double offset;
	
	/**
	 * Only the layer is set here; position, size and offset start at 0.0.
	 */
	public LayerBox(Layer layer) {
		this.layer = layer;
	}
}
