/*
 * Holds the left, top, right and bottom coordinates of a box as mutable, package-visible fields.
 */
package app.pathfind;

final class Extent {
  double left;
  double top;
  double right;
  double bottom;

  public Extent(double left, double top, double right, double bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
