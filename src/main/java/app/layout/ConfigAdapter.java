package app.layout;

/**
 * Hands a layout configuration to whatever runs layouters: it lays out the graph with the
 * configuration when the configuration can lay it out.
 */
public class ConfigAdapter implements LayoutConfig {
    private final LayoutConfig config;

    public ConfigAdapter(LayoutConfig config) {
        this.config = config;
    }

    public boolean canLayout(LayoutGraph graph) {
        return config.canLayout(graph);
    }

    public void doLayout(LayoutGraph graph) {
        // A graph the configuration cannot lay out is left untouched, with no error.
        if (canLayout(graph)) {
            config.doLayout(graph);
        }
    }
}
