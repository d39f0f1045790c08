/*
 * Orders nodes so that every non-folder comes before every folder, and nodes of the same kind sort
 * by the label their own graph gives them, compared as strings.
 */
package app.hierarchy.tree;

import app.graph.Graph2D;
import app.reflect.Node;

import java.util.Comparator;

class NodeOrderComparator implements Comparator
{
    HierarchyManager manager;

    NodeOrderComparator(HierarchyManager m)
    {
        manager = m;
    }

    public int compare(Object o1, Object o2)
    {
        Node n1 = (Node) o1;
        Node n2 = (Node) o2;

        boolean folder1 = manager.isFolder(n1);
        boolean folder2 = manager.isFolder(n2);

        // Example: a folder compared against a plain node returns 1, placing the folder after it.
        if ((folder1) && (!folder2)) {
            return 1;
        }
        if ((!folder1) && (folder2)) {
            return -1;
        }

        String label1 = ((Graph2D) n1.getGraph()).getLabel(n1);
        String label2 = ((Graph2D) n2.getGraph()).getLabel(n2);

        if (folder1 == folder2) {
            return label1.compareTo(label2);
        }

        return 0;
    }
}
