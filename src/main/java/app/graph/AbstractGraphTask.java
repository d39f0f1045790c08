package app.graph;

import app.layout.ConfigAdapter;
import app.layout.LayoutConfig;
import app.layout.hierarchic.HierarchicLayouter;
import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * Base class for tasks that work on a hierarchy graph and apply a layout configuration afterwards.
 */
public abstract class AbstractGraphTask 
{
  protected AbstractGraphTask()
  {
  }

  /**
   * Gets the configuration used for the layout algorithm.
   */
  public LayoutConfig getConfig()
  {
    return config;
  }
  
  /**
   * Sets the configuration to be used for the layout algorithm.
   * @param newConfig the configuration to be used
   */
  public void setConfig(final LayoutConfig newConfig)
  {
    config = newConfig;
  }
  
  /**
   * The default turns on routing, grouping and compaction, with minimum distance 5.0. An override
   * returning null skips the layout.
   */
  protected LayoutConfig createDefaultConfig()
  {
    final HierarchicLayouter config = new HierarchicLayouter();
    config.setRoutingEnabled(true);
    config.setMinimumDistance(5.0d);
    config.setGroupingEnabled(true);
    config.setCompactionEnabled(true);
    
    return config;
  }
  
  /**
   * Reset, prepare and layout run inside one update bracket. The finally closes it even on
   * failure, and items refresh only after it closes.
   */
  public void execute()
  {
    final Graph2D graph = getGraph();
    graph.beginUpdate();
    try
    {
        flush(graph);
    
    
        //give subclasses the opportunity to complete their internal setup
        prepare();
    
        //apply the layout configuration to the graph
        applyConfig();
    }
    finally
    {
        graph.endUpdate();
    }
    refreshItems();
  }

  protected void applyConfig()
  {
    final LayoutConfig config = getConfig();

    // A null configuration or an empty graph skips the layout.
    if (config != null)
    {
      final Graph2D graph = getGraph();
      if (graph.isEmpty())
      {
        return;
      }
      configure(graph, config);
    }
  }

  void configure(final Graph2D graph, final LayoutConfig config)
  {
    final LayoutExecutor configurator = new LayoutExecutor();
    configurator.setBlocking(true);
    configurator.execute(graph, new ConfigAdapter(config));
  }
  
  protected void refreshItems()
  {
    for(Cursor entries = getGraph().elements(); entries.ok(); entries.next())
    {
        final GraphElement item = (GraphElement) entries.current();
        // NodeContext items recompute their bounds before they are refreshed.
        if (item instanceof NodeContext)
            ((NodeContext)item).updateBounds();
        item.refresh();
    }            
  }

  /**
   * @return the root graph
   */
  public abstract Graph2D getRootGraph();
  
  /**
   * @return the graph this task works on
   */
  public abstract Graph2D getGraph();

  /**
   * Prepares for execution of the algorithm.
   */
  protected abstract void prepare();
  
  public abstract Node translateNode(Node node);
  
  public abstract Node resolveNode(Node node);
  
  public abstract Edge translateEdge(Edge edge);
  
  public abstract Edge resolveEdge(Edge edge);
  
  /**
   * This initializer calls the overridable createDefaultConfig before subclass fields are set, so
   * overrides must not read them.
   */
  private LayoutConfig config = createDefaultConfig();
  void flush(final Graph2D graph)
  {
      graph.backupRealizers();
  }

}
