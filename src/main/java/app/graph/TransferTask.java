/*
 * Transfers the target synchronously through the manager in execute; finish then refreshes the
 * target, passes a non-null result to the listener and runs the done callback.
 */
package app.graph;

import app.task.TaskControl;
import app.task.TaskHandler;

class TransferTask extends AbstractTransferTask {
  private final TransferManager manager;
  private final ResultListener listener;
  private final Runnable doneListener;

  TransferTask( TransferManager manager, TransferRecord record, DataReader reader,
                TaskHandler handler, boolean retry, ResultListener listener, Runnable doneListener ) {
    super( manager, record, reader, handler, retry );
    this.manager = manager;
    this.listener = listener;
    this.doneListener = doneListener;
  }

  protected void execute( TaskControl control ) {
    this.manager.transfer( this.target, control.getMonitor() );
  }

  protected void finish() {
    super.finish();

    // Updating the target first means the listener and done callback both see the refreshed
    // target.
    this.target.update();
    if( this.result != null && this.listener != null )
      this.listener.onResult( this.result );

    if( this.doneListener != null ) {
      this.doneListener.run();
    }
  }
}
