package app.graph;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Edit;
import app.reflect.EditGroup;
import app.reflect.Graph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.ArrayList;

/**
 * Undo manager of graphs of the view. It keeps an edit for each change of the graphs registered
 * with it: a node or edge created, removed or put back, an edge given new ends, and, as the graphs'
 * realizer backup, the realizers as they were before a task changed them. The changes between the
 * outermost beginUpdate and endUpdate make one edit, which undoes and redoes inside an update batch
 * of its own. What an undo or redo changes is not recorded.
 */
public class GraphUndoManager implements GraphListener, RealizerBackup {
    private final ArrayList edits = new ArrayList();
    /**
     * How many edits are done; the ones after them were undone and can be redone.
     */
    private int done;
    private EditGroup batch;
    private int depth;
    private boolean replaying;

    /**
     * Records the changes of the graph from now on.
     */
    public void register(Graph2D graph) {
        new ViewListener(this).visit(graph);
    }

    public void undo() {
        // done counts the edits applied. Undo steps back over the newest of them, and redo
        // reapplies the next one after them.
        if (done > 0) {
            replaying = true;
            ((Edit) edits.get(--done)).undo();
            replaying = false;
        }
    }

    public void redo() {
        if (done < edits.size()) {
            replaying = true;
            ((Edit) edits.get(done++)).redo();
            replaying = false;
        }
    }

    public void onGraphEvent(GraphEvent e) {
        // The changes an undo or redo makes arrive here too. They are dropped, so replaying does
        // not record new edits.
        if (replaying) {
            return;
        }
        Graph graph = e.getGraph();
        switch (e.getType()) {
            case 0:
            case 6:
                add(new NodeRemovalEdit(graph, (Node) e.getPayload()));
                break;
            case 1:
            case 7:
                add(new EdgeRemovalEdit(graph, (Edge) e.getPayload()));
                break;
            case 3:
                add(inverse(new NodeRemovalEdit(graph, (Node) e.getPayload())));
                break;
            case 5:
                add(inverse(new EdgeRemovalEdit(graph, (Edge) e.getPayload())));
                break;
            case 8:
                add(new EdgeEndpointsEdit(graph, (Edge) e.getPayload()));
                break;
            case 12:
                // Only the outermost begin opens a group. Nested begins just raise depth, and
                // their edits join the same group.
                if (depth++ == 0) {
                    batch = new EditGroup();
                }
                // The group opens with a toggle edit and closes with its inverse, so replaying it
                // runs inside an update batch of its own.
                batch.add(new ElementToggleEdit(graph));
                break;
            case 13:
                batch.add(inverse(new ElementToggleEdit(graph)));
                if (--depth == 0) {
                    // The group is taken out and batch cleared before add, so add files it in the
                    // list and not inside itself.
                    EditGroup group = batch;
                    batch = null;
                    add(new CompoundUndoEdit(group));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a copy of each node's realizer, all in one edit; undo gives the nodes the copies back,
     * redo the realizers as they are then.
     */
    public void backupRealizers(Graph2D graph, NodeCursor nodes) {
        EditGroup group = new EditGroup();
        for (; nodes.ok(); nodes.next()) {
            Item r = graph.getNodeRealizer(nodes.node());
            // The copy keeps the realizer as it was before the change. The live realizer r gives
            // the state that redo restores.
            group.add(new GroupChangeEdit(r.copy(), r, true));
        }
        // An empty cursor still adds an empty edit, and that drops the redo history.
        add(new CompoundUndoEdit(group));
    }

    public void backupRealizers(Graph2D graph, EdgeCursor edges) {
        EditGroup group = new EditGroup();
        for (; edges.ok(); edges.next()) {
            EdgeView r = graph.getEdgeRealizer(edges.edge());
            group.add(new ParentChangeEdit(r.createCopy(r), r, false));
        }
        add(new CompoundUndoEdit(group));
    }

    private void add(Edit edit) {
        if (batch != null) {
            // Inside a batch, edits go to the group only. done and the list stay unchanged until
            // the outermost end.
            batch.add(edit);
        } else {
            // A new edit drops the undone ones. With five edits and done at 3, edits four and five
            // go, and the new edit becomes the fourth.
            edits.subList(done, edits.size()).clear();
            edits.add(edit);
            done++;
        }
    }

    /**
     * The edit that undoes what the given one redoes, and the other way round.
     */
    private static Edit inverse(final Edit edit) {
        return new Edit() {
            public void undo() {
                edit.redo();
            }

            public void redo() {
                edit.undo();
            }
        };
    }
}
