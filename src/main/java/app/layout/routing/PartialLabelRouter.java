package app.layout.routing;

import app.layout.LayoutGraph;
import app.pathfind.Pathfinder;
import app.pathfind.RouteBase;
import app.reflect.DataProvider;
import app.util.Mapper;

/**
 * Places again the labels that the provider under the selection key selects (getBool of a label),
 * through the label candidate selection; every other label, and each one the caller fixes under
 * {@link RouteBase#FIXED_KEY}, stays where it lies. It moves labels only and reads no sketch;
 * scope and order are kept as set.
 */
public class PartialLabelRouter {
    private String selectionKey;
    private byte scope;
    private boolean optimizeOrder;
    private boolean useSketch;
    private boolean labelsOnly;

    public void setSelectionKey(String selectionKey) {
        this.selectionKey = selectionKey;
    }

    public String getSelectionKey() {
        return selectionKey;
    }

    public void setScope(byte scope) {
        this.scope = scope;
    }

    public void setOptimizeOrder(boolean optimizeOrder) {
        this.optimizeOrder = optimizeOrder;
    }

    public void setUseSketch(boolean useSketch) {
        this.useSketch = useSketch;
    }

    public void setLabelsOnly(boolean labelsOnly) {
        this.labelsOnly = labelsOnly;
    }

    public void doLayout(LayoutGraph graph) {
        // With no provider under the selection key every label stays fixed.
        final DataProvider selection = graph.getDataProvider(selectionKey);
        final DataProvider fixed = graph.getDataProvider(RouteBase.FIXED_KEY);
        // Fixed when not selected, or when the caller's provider fixes it; only getBool is given.
        graph.addDataProvider(RouteBase.FIXED_KEY, new Mapper() {
            public boolean getBool(Object label) {
                return selection == null || !selection.getBool(label) || fixed != null && fixed.getBool(label);
            }
        });
        // Runs while the wrapper stands in place of the caller's provider.
        new Pathfinder().doLayout(graph);
        // The caller's provider is put back, or removed if there was none; an exception in the
        // layout skips this.
        if (fixed != null) {
            graph.addDataProvider(RouteBase.FIXED_KEY, fixed);
        } else {
            graph.removeDataProvider(RouteBase.FIXED_KEY);
        }
    }
}
