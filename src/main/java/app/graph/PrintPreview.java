package app.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Shows how the graph of a view prints on one page of the chosen format, under a header, and lets
 * the user choose the format ("Format ..."). It is the printable of the page as well.
 */
public class PrintPreview extends JPanel implements Printable {
    private final NodeContext view;
    private final PrinterJob printerJob;
    private PageFormat pageFormat;
    private final PrintHeaderLayout header = new PrintHeaderLayout();

    public PrintPreview(NodeContext view, PrinterJob printerJob, String title) {
        super(new BorderLayout());
        this.view = view;
        this.printerJob = printerJob;
        this.pageFormat = printerJob.defaultPage();
        header.text = title;
        JToolBar toolBar = new JToolBar();
        toolBar.add(new PageSetupAction(this));
        add(toolBar, BorderLayout.NORTH);
        add(new JComponent() {
            protected void paintComponent(Graphics g) {
                // Fits the whole page into the component, with one factor for both axes.
                double scale = Math.min(getWidth() / pageFormat.getWidth(), getHeight() / pageFormat.getHeight());
                Graphics2D page = (Graphics2D) g.create();
                page.scale(scale, scale);
                page.setColor(Color.white);
                // White paper under the page; page 0 is then printed onto it.
                page.fill(new Rectangle2D.Double(0, 0, pageFormat.getWidth(), pageFormat.getHeight()));
                PrintPreview.this.print(page, pageFormat, 0);
                page.dispose();
            }
        }, BorderLayout.CENTER);
    }

    /**
     * The page dialog, which blocks, runs off the event dispatch thread.
     */
    public boolean usesWorkerThread() {
        // True on the event dispatch thread, where the blocking dialog must not run.
        return SwingUtilities.isEventDispatchThread();
    }

    public void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
        repaint();
    }

    static PrinterJob printerJobOf(PrintPreview preview) {
        return preview.printerJob;
    }

    static PageFormat pageFormatOf(PrintPreview preview) {
        return preview.pageFormat;
    }

    /**
     * Prints the header at the top of the printable area and the graph, scaled to fit, below it.
     */
    public int print(Graphics graphics, PageFormat format, int pageIndex) {
        if (pageIndex > 0) {
            // Only one page exists.
            return NO_SUCH_PAGE;
        }
        Graphics2D g = (Graphics2D) graphics.create();
        header.paint(g, format);
        // header.paint has just laid the header out, so its height is known here.
        double top = format.getImageableY() + header.bounds.height;
        Rectangle box = view.getGraph().getBounds();
        // An empty graph would divide by zero below; only the header prints then.
        if (!box.isEmpty()) {
            // An imageable area of 468 by 648, a header of 20 and a graph of 936 by 314 give
            // min(0.5, 2) = 0.5.
            double scale = Math.min(format.getImageableWidth() / box.width, (format.getImageableHeight() - header.bounds.height) / box.height);
            g.translate(format.getImageableX(), top);
            g.scale(scale, scale);
            // Order matters: move below the header, scale, then bring the graph's corner to that
            // origin.
            g.translate(-box.x, -box.y);
            new GeometryBuilder().render(g, view.getGraph());
        }
        g.dispose();
        return PAGE_EXISTS;
    }
}
