/*
 * Stores a fixed start-to-end span of a Plot with its parent span; only segment can be reassigned.
 */
package app.graph;

import app.geom.PathSegment;

final class Segment extends BaseSegment {
  final Plot owner;
  final double start;
  final double end;
  final Segment parent;
  PathSegment segment;

  public Segment( Plot owner, double max, double start, double end, Segment parent ) {
    super( max, null );
    this.owner = owner;
    this.start = start;
    this.end = end;
    this.parent = parent;
  }
}
