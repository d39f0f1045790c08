/*
 * Turns graph events into hierarchy updates and model-change notifications for the manager. Event
 * types 12 and 13 are forwarded as model changes with no graph or payload. Other events keep a
 * mirror tree in step with the graphs: each node has a mirror node placed under the mirror of its
 * graph, recorded both in the manager's mirrors map and in the mirror tree's mapping. Moving a
 * layer of nodes between graphs reattaches the mirrors' outgoing edges and reports one change for
 * the whole layer.
 */
package app.hierarchy.tree;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Layer;
import app.reflect.Node;
import app.reflect.NodeCursor;

class StructureChangeListener implements GraphListener
{
    private final HierarchyManager manager;

    StructureChangeListener(HierarchyManager theManager)
    {
        manager = theManager;
    }

    public void onGraphEvent(GraphEvent e)
    {
        final boolean DEBUG = HierarchyManager.DEBUG;

        switch (e.getType()) {
        case 12: {
            manager.fireModelChange(new ModelChange(manager,
                    (byte) 10, null, null));
            if (!DEBUG)
                return;
        }
        case 13: {
            manager.fireModelChange(new ModelChange(manager,
                    (byte) 11, null, null));
            if (!DEBUG)
                return;
        }
        // If the payload node is a group node, its children are removed and its group detached; if
        // its parent is a group node, the node is attached to the node standing for the event's
        // graph; it is then added as a child of that graph's level.
        case 2: {
            Node n = (Node) e.getPayload();
            if (manager.isGroupNode(n)) { 
                manager.removeNodes(new Layer(manager.childrenOf(n))); 
                manager.detachGroup(n);
            }

            Node p = manager.parentOf(n);
            if (manager.isGroupNode(p)) {
                manager.attach(new Layer(n), manager.nodeFor(e.getGraph())); 
            }

            HierarchyManager.levelOf(manager, e.getGraph()).addChild(
                    (Node) e.getPayload());
            manager.fireModelChange(new ModelChange(manager,
                    (byte) 1, e.getGraph(), e
                            .getPayload()));
            if (!DEBUG)
                return;
        }
        case 3: {
            Node n = (Node) e.getPayload();
            // The mirror is looked up before the mapping is dropped, since it is needed to remove
            // the mirror node from the mirror tree.
            Node mirror = (Node) HierarchyManager.mirrors(manager).get(n);
            HierarchyManager.mirrorTree(manager).removeNode(mirror);

            HierarchyManager.mirrors(manager).remove(n);
            if (!DEBUG)
                return;
        }
        case 0:
        case 6: {
            Node n = (Node) e.getPayload();
            Graph graph = e.getGraph();
            // The new node's mirror is placed under the mirror of its graph, found in the
            // graph-to-mirror map.
            Node parentMirror = (Node) HierarchyManager.graphMirrors(manager).get(graph);

            // The mirror is recorded both ways, node to mirror in mirrors and mirror to node in the
            // mirror tree. SubtreeIterator reads the latter, so both maps must stay in step.
            Node mirror = HierarchyManager.mirrorTree(manager).newNode();
            HierarchyManager.mirrors(manager).put(n, mirror);
            HierarchyManager.mirrorTree(manager).putMapping(mirror, n);
            HierarchyManager.mirrorTree(manager).placeNode(mirror, parentMirror);

            manager.fireModelChange(new ModelChange(manager,
                    (byte) 0, e.getGraph(), e
                            .getPayload()));
            if (!DEBUG)
                return;
        }
        case 11: {
            // An empty layer produces no reattachment and no model change.
            Layer nodes = (Layer) e.getPayload();
            if (nodes.size() > 0) {
                // All nodes in the layer are taken to share the first node's owner as their old
                // graph.
                Graph oldGraph = nodes.firstNode().getGraph();
                Graph newGraph = e.getGraph();

                Node oldParent = manager.nodeFor(oldGraph);
                Node newParent = manager.nodeFor(newGraph);

                // When the new parent lies below the old one, edges go to the old parent's mirror
                // node. Otherwise they go to the mirror node of the new parent's parent.
                if (manager.isDescendant(newParent, oldParent)) {
                    Node oldParentMirror = HierarchyManager.mirrorOf(manager,
                            oldParent);
                    Layer mirrored = HierarchyManager.mirroredNodes(manager,
                            nodes);
                    NodeCursor nc = mirrored.cursor();
                    boolean interrupted = false;
                    while (nc.ok()) {
                        Node iterNode = nc.node();
                        Node mirror = HierarchyManager.mirrorOf(manager,
                                iterNode);

                        // The mirror's first outgoing edge is handed to reattachEdge together with
                        // the old parent's mirror and the node's collapsed flag.
                        Edge out = mirror.firstOutEdge();
                        HierarchyManager.reattachEdge(
                                manager,
                                mirror,
                                oldParentMirror,
                                out,
                                (manager.isCollapsed(iterNode)));

                        nc.next();
                        if (DEBUG) {
                            interrupted = true;
                            break;
                        }
                    }
                    // This change names the inner graph of the node that the old parent's mirror
                    // stands for, found through originalOf and innerGraphOf.
                    if (!interrupted)
                        manager.fireModelChange(new ModelChange(manager,
                            (byte) 3, HierarchyManager.innerGraphOf(manager, HierarchyManager.originalOf(
                                manager, oldParentMirror)), mirrored));
                    if (!DEBUG)
                        return;
                }
                // Example: for nodes moved from folder F into the graph of node G, where G is not
                // below F, the mirrors are reattached under the mirror of G's parent.
                Node newParentMirror = HierarchyManager.mirrorOf(manager,
                        manager.parentOf(newParent));
                Layer mirrored = HierarchyManager.mirroredNodes(manager,
                        nodes);
                NodeCursor nc = mirrored.cursor();
                while (nc.ok()) {
                    Node iterNode = nc.node();
                    Node mirror = HierarchyManager.mirrorOf(manager,
                            iterNode);

                    Edge out = mirror.firstOutEdge();
                    if (DEBUG)
                        break;
                    // Here group nodes are passed as collapsed too, unlike in the descendant
                    // branch.
                    HierarchyManager.reattachEdge(
                            manager,
                            mirror,
                            newParentMirror,
                            out,
                            ((manager.isCollapsed(iterNode)) || (manager
                                    .isGroupNode(iterNode))));

                    nc.next();
                }
                // The change reports the new graph and the whole mirrored layer.
                manager.fireModelChange(new ModelChange(manager,
                        (byte) 3, newGraph, mirrored));
            }
        }
        }
    }
}
