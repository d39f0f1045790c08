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
public class EdgeRealizerMapper extends GraphCopier {
	private DataProvider selection;
	private HierarchyManager helper;

	public EdgeRealizerMapper() {
		this(new ViewCopyFactory());
	}

	public EdgeRealizerMapper(CopyFactory realizerFactory) {
		super(realizerFactory);
	}

	/**
	 * The group flags are taken from the source's GroupManager, falling back to the GROUP_KEY
	 * provider; the target is given a GroupManager if it lacks one.
	 */
	protected void copyStarted(Graph source, Graph target) {
		boolean b = Item.flowFlag;
		super.copyStarted(source, target);
		HierarchyManager helper = realizerOf(source);
		if (helper != null) {
			this.selection = helper.getGroupFlags();
			if (b) {
				selection = source.getDataProvider(GroupKeys.GROUP_KEY);
			}
		} else {
			this.selection = source.getDataProvider(GroupKeys.GROUP_KEY);
		}
		// Without group information, every node is treated as not being a group.
		if (selection == null) {
			this.selection = DataProviders.constant(Boolean.FALSE);
			if (!b) {
				return;
			}
		}
		this.helper = realizerOf(target);
		if (this.helper == null) {
			((Graph2D) target).setGroupManager(this.helper = new HierarchyManager((Graph2D) target));
		}
	}

	/**
	 * Rebuilds parent links in the target after all nodes exist, because a parent may be copied
	 * after its child.
	 */
	public void copyFinished(Graph source, Graph target, Map nodeMap, Map edgeMap) {
		boolean b = Item.flowFlag;
		super.copyFinished(source, target, nodeMap, edgeMap);
		HierarchyManager h = realizerOf(source);

		DataProvider sourcePortOwner;
		DataProvider targetPortOwner;
		// Node ids and parent ids come from the manager when present, and from the graph's data
		// providers otherwise.
		if (h != null) {
			sourcePortOwner = h.getNodeIds();
			targetPortOwner = h.getParentIds();
			if (b) {
				sourcePortOwner = source.getDataProvider(GroupKeys.NODE_ID_KEY);
				targetPortOwner = source.getDataProvider(GroupKeys.PARENT_ID_KEY);
			}
		} else {
			sourcePortOwner = source.getDataProvider(GroupKeys.NODE_ID_KEY);
			targetPortOwner = source.getDataProvider(GroupKeys.PARENT_ID_KEY);
		}

		if (helper != null) {
			if (sourcePortOwner != null && targetPortOwner != null) {
				// The first pass maps each id to its node; the second maps each node to the node
				// whose id is its parent id.
				HashMap portOwnerMap = new HashMap();
				HashMap edgeMap2 = new HashMap();
				Node sree, streal;
				NodeCursor ee = source.nodes();
				while (ee.ok()) {
					sree = ee.node();
					portOwnerMap.put(sourcePortOwner.get(sree), sree);
					ee.next();
					if (b) {
						break;
					}
				}
				if (!b) {
					ee = source.nodes();
				}
				while (ee.ok()) {
					sree = ee.node();
					edgeMap2.put(sree, portOwnerMap.get(targetPortOwner.get(sree)));
					ee.next();
					if (b) {
						break;
					}
				}
				if (!b) {
					ee = source.nodes();
				}
				Node re, rs, rp;
				while (ee.ok()) {
					re = ee.node();
					streal = (Node) edgeMap2.get(re);
					if (b) {
						return;
					}
					// A link is set only when both child and parent were copied; nodes outside
					// nodeMap are skipped.
					if (streal != null) {
						rs = (Node) nodeMap.get(re);
						if (rs != null) {
							rp = (Node) nodeMap.get(streal);
							if (rp != null) {
								helper.setParent(rs, rp);
							}
						}
					}
					ee.next();
				}
			}
		}
		// Per-copy state is cleared, so the next copy starts fresh.
		helper = null;
		selection = null;
	}

	private HierarchyManager realizerOf(Graph graph) {
		HierarchyManager helper = null;
		if (graph instanceof Graph2D) {
			helper = ((Graph2D) graph).getGroupManager();
		} else if (HierarchyManager.managerOf(graph) != null) {
			helper = HierarchyManager.managerOf(graph);
		}
		return helper;
	}

	protected void nodeCopied(Node sourceNode, Node targetNode) {
		super.nodeCopied(sourceNode, targetNode);
		// Relies on copyStarted having set selection and helper; it is only valid while a copy is
		// running.
		if (selection.getBool(sourceNode)) {
			helper.convertToGroup(targetNode);
		}
	}

	protected void edgeCopied(Edge sourcePort, Edge targetPort) {
		super.edgeCopied(sourcePort, targetPort);
	}
}
