/*
 * Checks that GroupHierarchy builds its group tree from the node id, parent id and group flag
 * providers, and that it answers queries for parents, children, group nodes and edges that cross a
 * group's border. isGrouped turns true only once the providers are registered.
 */
package app.layout.grouping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.layout.LayoutGraph;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeMap;

import org.junit.Test;

public class GroupHierarchyTest {
    @Test
    public void groupTreeComesFromTheIdProviders() {
        LayoutGraph graph = new LayoutGraph();
        Node group = graph.createNode();
        Node inner = graph.createNode();
        Node member = graph.createNode();
        Node outside = graph.createNode();
        Edge in = graph.createEdge(outside, member);
        Edge out = graph.createEdge(member, outside);
        // The edge from inner to member stays inside the group and the edge from outside ends at
        // the group node itself, so neither counts as crossing the group's border.
        graph.createEdge(inner, member);
        graph.createEdge(outside, group);
        assertFalse(GroupHierarchy.isGrouped(graph));

        NodeMap ids = graph.createNodeMap();
        NodeMap parentIds = graph.createNodeMap();
        NodeMap groups = graph.createNodeMap();
        ids.set(group, "g");
        ids.set(inner, "i");
        ids.set(member, "m");
        ids.set(outside, "o");
        parentIds.set(inner, "g");
        parentIds.set(member, "i");
        // This parent id matches no node, and the assertions below show that outside lands at the
        // top level with a null parent.
        parentIds.set(outside, "unknown");
        groups.setBool(group, true);
        groups.setBool(inner, true);
        graph.addDataProvider(GroupKeys.NODE_ID_KEY, ids);
        graph.addDataProvider(GroupKeys.PARENT_ID_KEY, parentIds);
        graph.addDataProvider(GroupKeys.GROUP_KEY, groups);
        assertTrue(GroupHierarchy.isGrouped(graph));

        GroupHierarchy hierarchy = new GroupHierarchy(graph);
        // The root's children come back as group then outside, the order in which they were
        // created.
        assertArrayEquals(new Object[] {group, outside}, hierarchy.getChildren(hierarchy.getRoot()).toArray());
        assertArrayEquals(new Object[] {member}, hierarchy.getChildren(inner).toArray());
        assertSame(group, hierarchy.getParent(inner));
        assertNull(hierarchy.getParent(outside));
        assertTrue(hierarchy.isGroupNode(inner));
        assertFalse(hierarchy.isGroupNode(member));
        // only edges that cross the group's border count, at any depth inside it
        assertArrayEquals(new Object[] {in}, hierarchy.getIncomingEdges(group).toArray());
        assertArrayEquals(new Object[] {out}, hierarchy.getOutgoingEdges(group).toArray());
        // Member is no group node, and the query gives nothing for it even though the edge in ends
        // at it.
        assertArrayEquals(new Object[0], hierarchy.getIncomingEdges(member).toArray());
        hierarchy.dispose();
    }
}
