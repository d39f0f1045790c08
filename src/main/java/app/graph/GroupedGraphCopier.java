package app.graph;

import java.util.HashMap;
import java.util.Map;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.hierarchy.tree.HierarchyManager;
import app.layout.grouping.GroupKeys;
import app.util.CopyFactory;
import app.util.DataProviders;
import app.util.GraphCopier;

/**
 * Copies a graph together with its grouping, so group nodes and parent links are restored in the
 * target.
 */
public class GroupedGraphCopier extends GraphCopier {
	private DataProvider groupFlags;
	private HierarchyManager manager;

	public GroupedGraphCopier() {
		this(new ViewCopyFactory());
	}

	public GroupedGraphCopier(CopyFactory factory) {
		super(factory);
	}

	/**
	 * The group flags are taken from the source's HierarchyManager, falling back to the GROUP_KEY
	 * provider; the target is given a HierarchyManager if it lacks one.
	 */
	protected void copyStarted(Graph source, Graph target) {
		boolean b = Item.flowFlag;
		super.copyStarted(source, target);
		HierarchyManager sourceManager = managerOf(source);
		if (sourceManager != null) {
			this.groupFlags = sourceManager.getGroupFlags();
			if (b) {
				groupFlags = source.getDataProvider(GroupKeys.GROUP_KEY);
			}
		} else {
			this.groupFlags = source.getDataProvider(GroupKeys.GROUP_KEY);
		}
		// Without group information, every node is treated as not being a group.
		if (groupFlags == null) {
			// With the constant FALSE, nodeCopied never reaches manager, so manager may stay null.
			this.groupFlags = DataProviders.constant(Boolean.FALSE);
			if (!b) {
				return;
			}
		}
		// Group conversion and parent links go through the target's manager. A target without one
		// is given a new HierarchyManager.
		this.manager = managerOf(target);
		if (this.manager == null) {
			((Graph2D) target).setGroupManager(this.manager = new HierarchyManager((Graph2D) target));
		}
	}

	/**
	 * Rebuilds parent links in the target after all nodes exist, because a parent may be copied
	 * after its child.
	 */
	public void copyFinished(Graph source, Graph target, Map nodeMap, Map edgeMap) {
		boolean b = Item.flowFlag;
		// The base copy finishes first, so nodeMap is complete before parent links are set.
		super.copyFinished(source, target, nodeMap, edgeMap);
		HierarchyManager sourceManager = managerOf(source);

		DataProvider nodeIds;
		DataProvider parentIds;
		// Node ids and parent ids come from the manager when present, and from the graph's data
		// providers otherwise.
		if (sourceManager != null) {
			nodeIds = sourceManager.getNodeIds();
			parentIds = sourceManager.getParentIds();
			if (b) {
				nodeIds = source.getDataProvider(GroupKeys.NODE_ID_KEY);
				parentIds = source.getDataProvider(GroupKeys.PARENT_ID_KEY);
			}
		} else {
			nodeIds = source.getDataProvider(GroupKeys.NODE_ID_KEY);
			parentIds = source.getDataProvider(GroupKeys.PARENT_ID_KEY);
		}

		// manager is null when the source had no group flags, and then no parent links are copied.
		if (manager != null) {
			if (nodeIds != null && parentIds != null) {
				// The first pass maps each id to its node; the second maps each node to the node
				// whose id is its parent id.
				HashMap nodesById = new HashMap();
				HashMap parents = new HashMap();
				Node node, parent;
				NodeCursor nc = source.nodes();
				while (nc.ok()) {
					node = nc.node();
					// Nodes with equal ids overwrite each other; the last one walked wins.
					nodesById.put(nodeIds.get(node), node);
					nc.next();
					if (b) {
						break;
					}
				}
				if (!b) {
					nc = source.nodes();
				}
				while (nc.ok()) {
					node = nc.node();
					// A parent id that matches no node maps to null, so that node gets no parent.
					parents.put(node, nodesById.get(parentIds.get(node)));
					nc.next();
					if (b) {
						break;
					}
				}
				if (!b) {
					nc = source.nodes();
				}
				Node child, childCopy, parentCopy;
				while (nc.ok()) {
					child = nc.node();
					parent = (Node) parents.get(child);
					if (b) {
						return;
					}
					// A link is set only when both child and parent were copied; nodes outside
					// nodeMap are skipped.
					if (parent != null) {
						childCopy = (Node) nodeMap.get(child);
						if (childCopy != null) {
							parentCopy = (Node) nodeMap.get(parent);
							if (parentCopy != null) {
								manager.setParent(childCopy, parentCopy);
							}
						}
					}
					nc.next();
				}
			}
		}
		// Per-copy state is cleared, so the next copy starts fresh.
		manager = null;
		groupFlags = null;
	}

	private HierarchyManager managerOf(Graph graph) {
		HierarchyManager manager = null;
		// A Graph2D gives its own group manager; any other graph is looked up through
		// HierarchyManager.
		if (graph instanceof Graph2D) {
			manager = ((Graph2D) graph).getGroupManager();
		} else if (HierarchyManager.managerOf(graph) != null) {
			manager = HierarchyManager.managerOf(graph);
		}
		return manager;
	}

	protected void nodeCopied(Node sourceNode, Node targetNode) {
		super.nodeCopied(sourceNode, targetNode);
		// Relies on copyStarted having set groupFlags and manager; it is only valid while a copy is
		// running.
		if (groupFlags.getBool(sourceNode)) {
			manager.convertToGroup(targetNode);
		}
	}

	protected void edgeCopied(Edge sourceEdge, Edge targetEdge) {
		super.edgeCopied(sourceEdge, targetEdge);
	}
}
