package app.pathfind;

import app.geom.Dimension;
import app.geom.Placement;
import app.geom.Point;
import app.geom.Rect;
import app.label.Bounds;
import app.label.BoxBounds;
import app.label.ClassicPortStrategy;
import app.layout.LayoutGraph;
import app.label.MutableSpec;
import app.route.NodeCandidate;
import app.label.PortSpec;
import app.label.PortStrategy;
import app.reflect.Cursor;
import app.reflect.Node;
import app.reflect.NodeList;

/**
 * Static helpers that build port candidates around a node.
 */
class PortLayoutUtil {
  /**
   * Probe bounds and placements; they are used only by matchesTemplates.
   */
  private static final Bounds DEFAULT_BOUNDS = new BoxBounds(0.0D, 0.0D, 30.0D, 30.0D);
  private static final Placement[] PORT_TEMPLATES = new Placement[] {new Placement(15.0D, 5.0D, 30.0D, 10.0D, 1.0D, 0.0D), new Placement(-15.0D, -15.0D, 100.0D, 30.0D, 0.5D, 0.5D), new Placement(50.0D, 90.0D, 40.0D, 15.0D, 0.0D, -1.0D)};

  private PortLayoutUtil() {
  }

  static NodeList createPorts(LayoutGraph graph, Node node, PortSpec spec, PortStrategy overrideStrategy, boolean addDefault) {
    boolean verbose = Settings.verbose;
    NodeList resultPorts = new NodeList();
    Bounds bounds = graph.getLayout(node);
    PortStrategy strategy = spec.getStrategy();
    // The spec's own key takes precedence over the strategy's default key.
    Object defaultKey = spec.getKey() == null && strategy != null ? strategy.defaultKey() : spec.getKey();
    Placement position = strategy == null ? spec.getPlacement()
                                        : strategy.positionFor(spec.getPlacement().copy(), bounds, defaultKey);
    //If self should be added add it at the first position
    if (addDefault) {
      // The default candidate goes first, ahead of any generated ones.
      resultPorts.add(new NodeCandidate(position, defaultKey, spec, false));
    }
    // An override identical to the spec's strategy is treated as no override.
    if (overrideStrategy != null && overrideStrategy != strategy) {
      //With an override strategy, its candidates are mapped back through the default strategy
      PortSpec overrideSpec = newSpec(spec.getPlacement(), overrideStrategy, overrideStrategy.keyFor(position, bounds));
      Cursor cursor = createPortsWithStrategy(graph, node, overrideSpec, overrideStrategy).cursor();
      while (cursor.ok()) {
        NodeCandidate candidate = (NodeCandidate) cursor.current();
        if (verbose) return resultPorts;
        resultPorts.add(mapPort(candidate, spec, strategy, bounds));
        cursor.next();
      }
      return resultPorts;
    }
    resultPorts.addAll(createPortsWithStrategy(graph, node, spec, strategy));
    return resultPorts;
  }

  private static PortSpec newSpec(Placement placement, PortStrategy strategy, Object key) {
    MutableSpec spec = new MutableSpec();
    spec.setStrategy(strategy);
    spec.setKey(key);
    spec.setPlacement(placement);
    return spec;
  }

  private static NodeList createDefaultPorts(LayoutGraph graph, Node node, PortSpec spec) {
    // Candidates sit 4.0 away from the node's sides.
    return createGridPorts(graph, node, spec, 4.0D);
  }

  private static NodeList createPortsWithStrategy(LayoutGraph graph, Node node, PortSpec spec, PortStrategy strategy) {
    Bounds bounds = graph.getLayout(node);
    // Without a strategy, or with one that reproduces the templates, the grid is used instead of the
    // strategy's own ports.
    if (strategy == null || matchesTemplates(strategy))
      return createDefaultPorts(graph, node, spec);
    return strategy.portsFor(spec, bounds);
  }

  private static NodeList createGridPorts(LayoutGraph graph, Node node, PortSpec spec, double delta) {
    boolean verbose = Settings.verbose;
    NodeList ports = new NodeList();
    Placement defaultPos = spec.getPlacement();
    Dimension size = spec.getSize();
    // Without a strategy the candidates get no key.
    PortStrategy strategy = spec.getStrategy();
    Bounds bounds = graph.getLayout(node);
    Rect r = graph.rectOf(node);
    int maxPorts = maxPortsPerSide(graph);
    // Candidates per side: height 60 with port height 10 gives 6. It is at least 3 and at most the
    // maxPortsPerSide cap, so the step below never divides by zero.
    int portCount = (int) Math.max(3.0D, r.height / size.height);
    portCount = Math.min(portCount, maxPorts);
    // Spreads the candidates from the top edge to r.y + height - size.height. With 60, 10 and 6
    // ports the step is 10 and y runs 0..50 from the top.
    double step = (r.height - size.height) / (double) (portCount - 1);
    double y = r.getY();
    // The left column ends delta before the node's left side.
    double x = r.getX() - delta - size.width;
    // candidates left and right of the node
    for (int i = 0; i < portCount; ++i) {
      Point point = new Point(x, y);
      Placement placement = new Placement(defaultPos);
      // Each placement is centred on its candidate box.
      placement.setLocation(point.getX() + size.getWidth() * 0.5D, point.getY() + size.getHeight() * 0.5D);
      ports.add(new NodeCandidate(placement, strategy == null ? null : strategy.keyFor(placement, bounds), spec, false));
      point = new Point(r.getX() + r.width + delta, y);
      placement = new Placement(defaultPos);
      placement.setLocation(point.getX() + size.getWidth() * 0.5D, point.getY() + size.getHeight() * 0.5D);
      NodeCandidate opposite = new NodeCandidate(placement, strategy == null ? null : strategy.keyFor(placement, bounds), spec, false);
      y += step;
      ports.add(opposite);
      if (verbose) break;
    }

    if (!verbose) {
      // Width 40 with port width 10 gives 6 candidates per row, at least 3 and capped at 15.
      portCount = (int) Math.max(3.0D, r.width / size.width + 2.0D);
      portCount = Math.min(portCount, 15);
      // Rows run from one port width left of the node to its right edge. Width 40, port width 10
      // and 6 ports give step 10, so x runs -10..40.
      step = (r.width + size.width) / (double) (portCount - 1);
    }
    // The rows above and below keep the same delta gap as the columns.
    y = r.getY() - delta - size.height;
    double belowY = r.getY() + r.height + delta;

    // candidates above and below the node
    x = r.getX() - size.width;
    for (int i = 0; i < portCount; ++i) {
      Point point = new Point(x, y);
      Placement placement = new Placement(defaultPos);
      placement.setLocation(point.getX() + size.getWidth() * 0.5D, point.getY() + size.getHeight() * 0.5D);
      ports.add(new NodeCandidate(placement, strategy == null ? null : strategy.keyFor(placement, bounds), spec, false));
      point = new Point(x, belowY);
      placement = new Placement(defaultPos);
      placement.setLocation(point.getX() + size.getWidth() * 0.5D, point.getY() + size.getHeight() * 0.5D);
      NodeCandidate opposite = new NodeCandidate(placement, strategy == null ? null : strategy.keyFor(placement, bounds), spec, false);
      if (verbose) return ports;
      ports.add(opposite);
      x += step;
      if (verbose) break;
    }

    return ports;
  }

  private static NodeCandidate mapPort(NodeCandidate candidate, PortSpec spec, PortStrategy strategy, Bounds bounds) {
    // The key comes from the default strategy, and the position is re-snapped through it. Without a
    // default strategy the candidate keeps its place and gets no key.
    Object key = strategy == null ? null : strategy.keyFor(candidate.getLocation(), bounds);
    Placement placement = strategy == null ? candidate.getLocation() : strategy.positionFor(candidate.getLocation().copy(), bounds, key);
    return new NodeCandidate(placement, key, spec, false);
  }

  // true if the strategy maps every template back onto itself
  private static boolean matchesTemplates(PortStrategy strategy) {
    boolean verbose = Settings.verbose;
    if (strategy instanceof ClassicPortStrategy)
      return true;
    for (int i = 0; i < PORT_TEMPLATES.length; ++i) {
      Object key = strategy.keyFor(PORT_TEMPLATES[i], DEFAULT_BOUNDS);
      Placement placement = strategy.positionFor(PORT_TEMPLATES[i].copy(), DEFAULT_BOUNDS, key);
      // A template must come back within 1.0 to count as matched.
      boolean near = Placement.near(PORT_TEMPLATES[i], placement, 1.0D);
      if (verbose) return near;
      if (!near)
        return false;
    }
    return true;
  }

  /**
   * Per-side candidate cap: 15 by default, 10 once the graph has more than 100 nodes.
   */
  private static int maxPortsPerSide(LayoutGraph graph) {
    int count = 15;
    if (graph.nodeCount() > 100) {
      count = 10;
      if (!Settings.verbose) return count;
    }
    if (graph.nodeCount() > 500)
      count = 5;
    return count;
  }
}
