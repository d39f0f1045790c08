package app.hierarchy.tree;

import app.reflect.Node;
import app.reflect.NodeCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of a {@link HierarchyManager} as a Swing tree model. The root is the root graph; the
 * children of a node are the members of a group or the top nodes of a folder's inner graph,
 * non-folders before folders and each kind by label. The manager's changes reach the listeners
 * through a {@link ModelEventDispatcher}. The children lists that the listeners know are kept, and
 * followed by each change, until a batch of changes ends.
 */
public class TreeModelAdapter implements TreeModel {
    final HierarchyManager manager;
    final List listeners = new ArrayList();
    /**
     * Parent to the list of its children as the listeners know it.
     */
    final Map childLists = new HashMap();

    public TreeModelAdapter(HierarchyManager manager) {
        this.manager = manager;
        manager.changeListeners.add(new ModelEventDispatcher(this));
    }

    public Object getRoot() {
        return manager.getRootGraph();
    }

    public Object getChild(Object parent, int index) {
        return children(parent).get(index);
    }

    public int getChildCount(Object parent) {
        return children(parent).size();
    }

    public boolean isLeaf(Object node) {
        return children(node).isEmpty();
    }

    public int getIndexOfChild(Object parent, Object child) {
        return children(parent).indexOf(child);
    }

    /**
     * The tree edits no labels.
     */
    public void valueForPathChanged(TreePath path, Object value) {
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    /**
     * Lists are cached per parent, so the model answers from what the listeners were told rather
     * than from the live tree.
     */
    private List children(Object parent) {
        List children = (List) childLists.get(parent);
        if (children == null) {
            children = new ArrayList();
            // The root graph stands for the null parent that the manager uses for top nodes.
            Node node = parent == getRoot() ? null : (Node) parent;
            for (NodeCursor nc = manager.childrenOf(node); nc.ok(); nc.next()) {
                children.add(nc.node());
            }
            // A list is sorted once, when it is first read. Later insertions keep that order by
            // binary search.
            Collections.sort(children, manager.order);
            childLists.put(parent, children);
        }
        return children;
    }

    private Object parentOf(Node v) {
        Node parent = manager.parentOf(v);
        // Top nodes have no parent in the manager, so in the model their parent is the root graph.
        return parent == null ? getRoot() : parent;
    }

    /**
     * The path from the root to the node's parent.
     */
    Object[] getParentPath(Object node) {
        return manager.getPath(node);
    }

    /**
     * The node's index among its parent's children; the list takes it in if it lacks it.
     */
    int childIndex(Node v) {
        List children = children(parentOf(v));
        int i = children.indexOf(v);
        // Only a node missing from the list is inserted. A negative binarySearch result -p-1
        // becomes insertion point p; for example, -3 gives 2.
        if (i < 0) {
            i = Collections.binarySearch(children, v, manager.order);
            i = i < 0 ? -i - 1 : i;
            children.add(i, v);
        }
        return i;
    }

    /**
     * The index the node had in the children list that held it, which lets it go; -1 if no list
     * held it.
     */
    int removedIndex(Node v) {
        // Searches the cached lists instead of the parent's list, so no list is created here. A
        // parent whose list was never read yields -1.
        for (Iterator i = childLists.values().iterator(); i.hasNext();) {
            List children = (List) i.next();
            int index = children.indexOf(v);
            if (index >= 0) {
                children.remove(index);
                return index;
            }
        }
        return -1;
    }

    int changedIndex(Node v) {
        // Unlike childIndex, a node missing from the list gives -1 and is not added.
        return children(parentOf(v)).indexOf(v);
    }

    /**
     * Nobody listens: a change of a node is then taken as its removal and insertion, which keeps
     * the lists in order.
     */
    boolean isSuspended() {
        return listeners.isEmpty();
    }

    /**
     * The node goes to another place: its own children are read anew there.
     */
    void forgetChildren(Node v) {
        childLists.remove(v);
    }

    /**
     * A batch ended: all lists are read anew.
     */
    void clearChildLists() {
        childLists.clear();
    }

    /**
     * The tree changed: walks over the manager's tree that began before fail.
     */
    void notifyChanged() {
        HierarchyManager.refresh(manager);
    }
}
