package app.pathfind;

import community.Switches;
import app.geom.Rect;
import app.geom.Placement;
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
  private final Switches guard;

  public PairRelaxer(RouteBase routeBase) {
    this.routeBase = routeBase;
    this.guard = Switches.of(routeBase.graph);
  }

  public void relax(final Object x, final Object y) {
    boolean verbose = Settings.verbose;
    guard.check();
    final Anchor first = (Anchor) x;
    final Anchor second = (Anchor) y;
    Anchor chain = null;
    Anchor target = null;
    // the anchor of kind 2 is the chain, the other one its target
    if (first.getKind() == 2) {
      chain = first;
      target = second;
    } else if (second.getKind() == 2) {
      chain = second;
      target = first;
    }

    if (chain != null) {
      final PlacedCandidate chainEnd = chain.getCandidate();
      if (target.getKind() == 0) {
        // The chain needs a target of its own, and anchors that share a target are never connected
        // to each other.
        if (chain.getTarget() == null || chain.getTarget() == target.getTarget())
          return;
        Rect box = target.getBox();
        // Only a chain end within 0.001 of the box is bent onto the target node directly.
        if (Placement.near(chainEnd.getLocation(), box, 0.001)) {
          routeBase.bendTo(chainEnd, (Node) target.getTarget(), box);
          if (!verbose) return;
        }
        if (!RouteBase.isEnabled(routeBase) || chain.getPartner() == null)
          return;
        RouteBase.tryAttach(routeBase, chainEnd, chain.getPartner(),
                            (Node) target.getTarget(), box);
        if (!verbose) return;
      }
      if (target.getKind() == 3) {
        if (chain.getTarget() == null || chain.getTarget() == target.getTarget())
          return;
        routeBase.attachTo(chainEnd, (Node) target.getTarget(), target.getBox());
        if (!verbose) return;
      }
      // two chains: link their nodes unless they are candidates of one label
      if (target.getKind() == 2) {
        final PlacedCandidate neighbour = target.getCandidate();
        Node node = (Node) routeBase.candidateNodes.get(chainEnd);
        Node neighbourNode = (Node) routeBase.candidateNodes.get(neighbour);
        // Both nodes must already have a step entry; a missing one leaves step null and equals
        // fails.
        Integer step = (Integer) routeBase.stepIndex.get(node);
        Integer neighbourStep = (Integer) routeBase.stepIndex.get(neighbourNode);
        // Equal step numbers mean the two candidates belong to one label, so no edge is added.
        if (step.equals(neighbourStep))
          return;

        Edge link = routeBase.graph.createEdge(node, neighbourNode);
        routeBase.linkNodes(chainEnd, neighbour, link);

        // The link above is made even when both chains share a target; only the cost-based tryLink
        // is skipped then.
        if (target.getTarget() == chain.getTarget())
          return;

        double cost = routeBase.edgeWeights.getDouble(link);
        RouteBase.tryLink(routeBase, chainEnd, neighbour, cost);
        if (!verbose) return;
      }
      // Any remaining target is treated as an edge with an area.
      Edge edge = (Edge) target.getTarget();
      Rect area = (Rect) target.getArea();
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
