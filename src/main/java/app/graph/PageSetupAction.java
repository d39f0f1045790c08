package app.graph;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.AbstractAction;

final class PageSetupAction extends AbstractAction {
   private final PrintPreview owner;

   public PageSetupAction(PrintPreview owner) {
      super("Format ...");
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      // With a worker thread, the blocking page dialog runs off the calling thread; with
      // Item.flowFlag false, it does not also run inline.
      if(owner.usesWorkerThread()) {
         this.startPrintThread();
         if(!Item.flowFlag) {
            return;
         }
      }

      this.showPageDialog();
   }

   private void startPrintThread() {
      PrintPreview preview = this.owner;
      Thread t = new Thread(new PageDialogRunner(this, preview));
      t.start();
   }

   void showPageDialog() {
      // Opens the printer's page dialog seeded with the current format and stores the result.
      PageFormat pf = PrintPreview.printerJobOf(this.owner).pageDialog(PrintPreview.pageFormatOf(this.owner));
      this.owner.setPageFormat(pf);
   }
}
