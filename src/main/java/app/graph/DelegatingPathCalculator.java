/*
 * Wraps a replaceable inner path calculator, runs PathUtil.adjust on the path it fills in, and
 * returns the inner calculator's result code unchanged.
 */
package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

// Delegates the path calculation to an inner calculator and then post-processes
// the resulting path.
public class DelegatingPathCalculator implements PathCalculator {
  private PathCalculator inner;

  public DelegatingPathCalculator( PathCalculator inner ) {
    this.inner = inner;
  }

  public PathCalculator getInner() {
    return this.inner;
  }

  public void setInner( PathCalculator inner ) {
    this.inner = inner;
  }

  public byte calculate( EdgeView edge, BendList bends, GeneralPath path,
                         Point2D source, Point2D target ) {
    // Because setInner can clear the inner calculator, a null one throws IllegalStateException
    // here instead of leaving the path unchanged.
    if( this.inner != null ) {
      final byte result = this.inner.calculate( edge, bends, path, source, target );

      PathUtil.adjust( edge, path );

      return result;
    } else
      throw new IllegalStateException( "Inner PathCalculator is null." );
  }
}
