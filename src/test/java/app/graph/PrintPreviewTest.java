/*
 * Checks three parts of printing. PrintHeaderLayout fits a header into a page's printable area,
 * and PrintPreview prints one page with that header above the graph. PageSetupAction passes the
 * preview's format through a printer job's page dialog and keeps the format the dialog returns.
 * Job is a stub PrinterJob, so no printer or dialog is involved.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import org.junit.Test;

public class PrintPreviewTest {
    /**
     * Paper 612 by 792 with the printable area at (50, 60), 400 by 600.
     */
    @Test
    public void laysHeaderOutInPrintableArea() {
        PrintHeaderLayout header = new PrintHeaderLayout();
        header.text = "Title";
        // The layout is given a graphics context from a 1 by 1 image rather than from a screen or
        // printer.
        header.context.graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        Paper paper = new Paper();
        paper.setImageableArea(50, 60, 400, 600);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        header.context.pageFormat = format;
        int[] orientations = {PageFormat.PORTRAIT, PageFormat.LANDSCAPE, PageFormat.REVERSE_LANDSCAPE};
        // PageFormat reports a different imageable origin and width for each orientation, so
        // matching them every time shows the header follows the rotated area.
        for (int i = 0; i < orientations.length; i++) {
            format.setOrientation(orientations[i]);
            header.updateLayout();
            assertEquals(format.getImageableX(), header.bounds.x, 1e-9);
            assertEquals(format.getImageableY(), header.bounds.y, 1e-9);
            assertEquals(format.getImageableWidth(), header.bounds.width, 1e-9);
            assertTrue(header.bounds.height > 20);
        }
        // the right half of the printable width
        format.setOrientation(PageFormat.PORTRAIT);
        // Width factor 0.5 halves the printable 400 to 200, and alignX -0.5 gives x 50 + 200 =
        // 250, the right half.
        header.context.alignX = -0.5;
        header.context.widthFactor = 0.5;
        header.updateLayout();
        assertEquals(250, header.bounds.x, 1e-9);
        assertEquals(200, header.bounds.width, 1e-9);
        header.text = "";
        // Empty text lays out with zero height.
        header.updateLayout();
        assertEquals(0, header.bounds.height, 1e-9);
    }

    /**
     * A letter page (printable area at (72, 72), 468 by 648) gets the header on top and the one
     * node, scaled to the printable width, below it.
     */
    @Test
    public void printsHeaderAndGraphOnPage() {
        NodeContext view = new NodeContext();
        view.getGraph().getNodeRealizer(view.getGraph().createNode()).setFillColor(Color.blue);
        PrintPreview preview = new PrintPreview(view, new Job(), "Title");
        BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 612, 792);
        // A default PageFormat is a letter page of 612 by 792 with a printable area 72 to 540
        // across and 72 to 720 down.
        PageFormat format = new PageFormat();
        // Page 0 exists and page 1 does not, so the preview prints everything on a single page.
        assertEquals(Printable.PAGE_EXISTS, preview.print(g, format, 0));
        assertEquals(Printable.NO_SUCH_PAGE, preview.print(g, format, 1));
        int dark = 0;
        // Scans a 20-point strip at the top of the printable area for non-white pixels, which come
        // from the header text.
        for (int x = 72; x < 540; x++) {
            for (int y = 72; y < 92; y++) {
                dark += page.getRGB(x, y) == Color.white.getRGB() ? 0 : 1;
            }
        }
        assertTrue(dark > 20);
        // (100, 150) and (510, 540) both fall inside the scaled node, while (306, 620) lies beyond
        // it.
        assertEquals(Color.blue.getRGB(), page.getRGB(100, 150));
        assertEquals(Color.blue.getRGB(), page.getRGB(510, 540));
        assertEquals(Color.white.getRGB(), page.getRGB(306, 620));
    }

    @Test
    public void pageSetupHandsChosenFormatToPreview() {
        Job job = new Job();
        PrintPreview preview = new PrintPreview(new NodeContext(), job, "Title");
        PageFormat before = PrintPreview.pageFormatOf(preview);
        // A null event is enough here; the action's work goes through the job's page dialog.
        new PageSetupAction(preview).actionPerformed(null);
        // The dialog was shown the preview's previous format, and the format it returned became
        // the preview's.
        assertSame(before, job.shown);
        assertSame(job.chosen, PrintPreview.pageFormatOf(preview));
    }

    /**
     * pageDialog records the format it is shown and returns chosen; defaultPage and validatePage
     * hand back their argument; the other methods do nothing or return fixed values.
     */
    static class Job extends PrinterJob {
        /**
         * Set by pageDialog; null until the dialog is called.
         */
        PageFormat shown;
        final PageFormat chosen = new PageFormat();

        public PageFormat pageDialog(PageFormat page) {
            shown = page;
            return chosen;
        }

        public PageFormat defaultPage(PageFormat page) {
            return page;
        }

        public void setPrintable(Printable painter) {
        }

        public void setPrintable(Printable painter, PageFormat format) {
        }

        public void setPageable(Pageable document) {
        }

        public boolean printDialog() {
            return false;
        }

        public PageFormat validatePage(PageFormat page) {
            return page;
        }

        public void print() {
        }

        public void setCopies(int copies) {
        }

        public int getCopies() {
            return 1;
        }

        public String getUserName() {
            return null;
        }

        public void setJobName(String jobName) {
        }

        public String getJobName() {
            return null;
        }

        public void cancel() {
        }

        public boolean isCancelled() {
            return false;
        }
    }
}
