package app.graph;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * A combo box that sets the zoom of a view: the first entry fits the graph into the view, the
 * second shows it at its own size, the others and any typed text are percentages. The control is
 * its own zoom model, whose level is the zoom in tenths of a percent.
 */
public class ZoomControl extends JPanel {
    private final NodeContext view;
    private final JComboBox combo = new JComboBox(new Object[] {"Fit content", "Original size", "25%", "50%", "150%", "200%", "400%"});

    public ZoomControl(NodeContext view) {
        super(new BorderLayout());
        this.view = view;
        combo.setEditable(true);
        combo.addActionListener(new ZoomComboListener(this));
        add(combo);
    }

    public int getZoomLevel() {
        // Example: a zoom of 0.3333 gives level 333, and 1.0 gives 1000.
        return (int) Math.round(view.getZoom() * 1000);
    }

    public void setZoomLevel(int level) {
        // Example: level 250 sets a zoom of 0.25.
        view.setZoom(level / 1000.0);
    }

    void firstPresetSelected() {
        Rectangle bounds = view.getGraph().getBounds();
        // A graph with empty bounds leaves the zoom as it is.
        if (!bounds.isEmpty()) {
            view.zoomToArea(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        }
    }

    void secondPresetSelected() {
        // 1000 tenths of a percent is 100%, a zoom of 1.0.
        setZoomLevel(1000);
    }

    static JComboBox comboOf(ZoomControl control) {
        return control.combo;
    }

    static ZoomControl zoomModelOf(ZoomControl control) {
        return control;
    }
}
