package community;

import app.reflect.Edge;
import java.util.ArrayList;

/**
 * Entry of a sidetrack heap of PathSolver: the cheapest sidetrack edge of one node, the node's
 * other sidetracks as an array heap (cheapest first, size of them), and the two subheaps of
 * entries of nodes further along the tree path.
 */
class TreeNode {
    Edge edge;
    ArrayList edges;
    int size;
    TreeNode left;
    TreeNode right;
}
