/*
 * Holds four corner nodes of a group's border, found by SplitSizing from edge directions.
 */
package layout.orthogonal.cluster;

import app.reflect.Node;

class CornerPorts
{
  Node top;
  Node left;
  Node bottom;
  Node right;
}
