/*
 * Maps port constraints through the base mapper, then sets the side of strong constraints to 1 and
 * of weak ones to 2.
 */
package layout.orthogonal.cluster;

import app.layout.PortConstraint;
import graph.layout.PortConstraintMapper;

class PortStrengthMapper extends PortConstraintMapper
{
  private PortStrengthMapper()
  {
  }

  protected PortConstraint map(PortConstraint constraint)
  {
    PortConstraint mapped = super.map(constraint);

    if (mapped.isStrong()) {
      mapped.setSide((byte)1);
      if (!NodeSplitter.traceEnabled)
        return mapped;
    }
    if (mapped.isWeak()) {
      mapped.setSide((byte)2);
    }
    return mapped;
  }

  /**
   * The tag is ignored and only selects this constructor.
   */
  PortStrengthMapper(AccessTag tag)
  {
    this();
  }
}
