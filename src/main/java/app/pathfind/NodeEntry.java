package app.pathfind;

import app.geom.Rect;
import app.reflect.Node;

/**
 * A node as the sweep sees it: its box and the node.
 */
class NodeEntry extends Rect {
    final Node node;

    NodeEntry(Node node, Rect box) {
        // The entry is itself the box that candidates are tested against.
        super(box);
        this.node = node;
    }
}
