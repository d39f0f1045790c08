package app.graph.layout.hierarchy.tree;

/**
 * Relations between the nodes of a cluster tree.
 */
public class TreeUtil {
    public static boolean haveSameParent(MetaNode a, MetaNode b) {
        return a.getParent() == b.getParent();
    }

    /**
     * The ancestors of a and b, each node counted as its own, that stand at the same depth and are
     * the first to have the same parent: the nodes that represent a and b below the lowest tree
     * node that holds both.
     */
    public static TreeElement[] getRepresentatives(MetaNode a, MetaNode b) {
        HierarchyNode x = a;
        HierarchyNode y = b;
        // Lifts the deeper node until both depths match. Example: depths 4 and 2 lift x twice.
        for (int d = depth(a) - depth(b); d != 0; d += d > 0 ? -1 : 1) {
            if (d > 0) {
                x = x.getParent();
            } else {
                y = y.getParent();
            }
        }
        // Both climb together; at the roots both parents are null, so the loop stops there.
        while (x.getParent() != y.getParent()) {
            x = x.getParent();
            y = y.getParent();
        }
        // For a equal to b, both entries are a.
        return new TreeElement[] {x, y};
    }

    /**
     * The root has depth 0.
     */
    private static int depth(HierarchyNode node) {
        int depth = 0;
        for (HierarchyNode p = node.getParent(); p != null; p = p.getParent()) {
            depth++;
        }
        return depth;
    }
}
