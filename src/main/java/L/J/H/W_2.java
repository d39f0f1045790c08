package L.J.H;

import L.J.LB;
import app.layout.LayoutGraph;
import app.layout.grouping.GroupHierarchy;
import app.reflect.Node;

/**
 * Another name of {@link GroupHierarchy}, which it extends.
 */
public class W_2 extends GroupHierarchy {
    public W_2(LB graph) {
        super((LayoutGraph) graph);
    }

    public boolean L_4(Node node) {
        return isGroupNode(node);
    }

    public void W_10() {
        dispose();
    }
}
