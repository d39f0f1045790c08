package app.pathfind;

import community.Switches;
import app.geom.Area;
import app.geom.Placement;
import app.geom.Rect;
import app.geom.Relaxer;
import app.label.PlacedCandidate;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Relaxer for pairs of Anchor objects. The anchor of kind 2 is the chain; the other anchor's kind
 * decides whether the chain end is bent, attached or linked to it. Pairs without a kind-2 anchor
 * do nothing.
 */
class PairRelaxer implements Relaxer {
  private final RouteBase routeBase;
  private final Switches tracker;

  public PairRelaxer(RouteBase routeBase) {
    this.routeBase = routeBase;
    this.tracker = Switches.of(routeBase.graph);
  }

  public void relax(final Object x, final Object y) {
    boolean verbose = Settings.verbose;
    tracker.check();
    final Anchor a1 = (Anchor) x;
    final Anchor a2 = (Anchor) y;
    Anchor chain = null;
    Anchor target = null;
    // the anchor of kind 2 is the chain, the other one its target
    if (a1.getKind() == 2) {
      chain = a1;
      target = a2;
    } else if (a2.getKind() == 2) {
      chain = a2;
      target = a1;
    }

    if (chain != null) {
      final PlacedCandidate chainEnd = chain.getNode();
      if (target.getKind() == 0) {
        // The chain needs a target of its own, and anchors that share a target are never connected
        // to each other.
        if (chain.getTarget() == null || chain.getTarget() == target.getTarget())
          return;
        Rect point = target.getPoint();
        // Only a chain end within 0.001 of the point is bent onto the target node directly.
        if (Placement.near(chainEnd.getLocation(), point, 0.001)) {
          routeBase.bendTo(chainEnd, (Node) target.getTarget(), point);
          if (!verbose) return;
        }
        if (!RouteBase.isEnabled(routeBase) || chain.getPartner() == null)
          return;
        RouteBase.tryAttach(routeBase, chainEnd, chain.getPartner(),
                            (Node) target.getTarget(), point);
        if (!verbose) return;
      }
      if (target.getKind() == 3) {
        if (chain.getTarget() == null || chain.getTarget() == target.getTarget())
          return;
        routeBase.attachTo(chainEnd, (Node) target.getTarget(), target.getPoint());
        if (!verbose) return;
      }
      // two chains: link their nodes unless they already share a component
      if (target.getKind() == 2) {
        final PlacedCandidate neighbour = target.getNode();
        Node inode = (Node) routeBase.candidateNodes.get(chainEnd);
        Node inode2 = (Node) routeBase.candidateNodes.get(neighbour);
        // Both nodes must already have a component entry; a missing one leaves c1 null and equals
        // fails.
        Integer c1 = (Integer) routeBase.stepIndex.get(inode);
        Integer c2 = (Integer) routeBase.stepIndex.get(inode2);
        // Equal component numbers mean the two nodes are already connected, so no edge is added.
        if (c1.equals(c2))
          return;

        Edge removed = routeBase.graph.createEdge(inode, inode2);
        routeBase.linkNodes(chainEnd, neighbour, removed);

        // The link above is made even when both chains share a target; only the cost-based tryLink
        // is skipped then.
        if (target.getTarget() == chain.getTarget())
          return;

        double cost = routeBase.edgeWeights.getDouble(removed);
        RouteBase.tryLink(routeBase, chainEnd, neighbour, cost);
        if (!verbose) return;
      }
      // Any remaining target is treated as an edge with an area.
      Edge edge = (Edge) target.getTarget();
      Area area = (Area) target.getArea();
      if (Placement.near(chainEnd.getLocation(), area, 0.001)) {
        routeBase.attachEdge(chainEnd, edge, area);
        if (!verbose) return;
      }

      if (RouteBase.isEnabled(routeBase)) {
        if (target.getTarget() != chain.getTarget()) {
          if (chain.getPartner() != null)
            RouteBase.tryAttachArea(routeBase, chainEnd, chain.getPartner(), area);
        }
      }
    }
  }
}
