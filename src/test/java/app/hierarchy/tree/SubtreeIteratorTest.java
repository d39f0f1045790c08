package app.hierarchy.tree;

import static org.junit.Assert.assertEquals;

import app.graph.Graph2D;
import app.reflect.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class SubtreeIteratorTest {
    /**
     * Group g holds a, group h (holding x) and folder f (whose inner graph holds y): the walk
     * below g goes down h but not into f.
     */
    @Test(timeout = 2000)
    public void walkVisitsNestedNodesParentsFirstAndSkipsFolders() {
        Graph2D root = new Graph2D();
        HierarchyManager manager = new HierarchyManager(root);
        Node g = root.createNode();
        Node a = root.createNode();
        Node h = root.createNode();
        Node x = root.createNode();
        Node f = root.createNode();
        Node y = root.createNode();
        manager.convertToGroup(g);
        manager.convertToGroup(h);
        manager.convertToGroup(f);
        manager.setParent(y, f);
        // f is closed before it joins g, so y lives only in f's inner graph.
        manager.closeFolder(f);
        manager.setParent(a, g);
        manager.setParent(h, g);
        manager.setParent(x, h);
        manager.setParent(f, g);

        List walked = new ArrayList();
        for (Iterator i = new SubtreeIterator(manager, HierarchyManager.mirrorOf(manager, g)); i.hasNext();) {
            walked.add(i.next());
        }
        // The walk lists parents before children and leaves out g itself. It goes into the group h
        // but never into the closed folder f, so y is absent.
        assertEquals(Arrays.asList(new Object[] {a, h, x, f}), walked);
    }
}
