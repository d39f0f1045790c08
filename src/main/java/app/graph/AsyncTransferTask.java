/*
 * Prepares a transfer and, when the manager can build a request, queues it and submits it only on
 * release; otherwise it transfers at once. begin() runs execute with a StartControl, and finish
 * passes a non-null result to the listener before running the done callback.
 */
package app.graph;

import app.graph.view.Viewer;
import app.task.TaskControl;
import app.task.TaskHandler;
import app.transfer.Request;
import app.transfer.RequestQueue;
import app.transfer.Requests;

class AsyncTransferTask extends AbstractTransferTask {
  private final TransferManager manager;
  private final ResultListener listener;
  private final Runnable doneListener;
  private volatile RequestQueue sink;
  private volatile Request request;

  AsyncTransferTask( TransferManager manager, TransferRecord record, DataReader reader,
                     TaskHandler handler, boolean retry, ResultListener listener, Runnable doneListener ) {
    super( manager, record, reader, handler, retry );
    this.manager = manager;
    this.listener = listener;
    this.doneListener = doneListener;
  }

  protected void execute( TaskControl control ) {
    final Viewer viewer =
        (Viewer)this.lookup.get( Viewer.class );

    if( viewer != null ) {
      viewer.attach( this.target );
    }

    // The queue is set up before the request; both fields are volatile so values written here are
    // visible to release on any thread.
    this.sink = this.manager.createQueue();
    this.sink.setEnabled( true );
    this.request = this.manager.createRequest( this.source, this.target, control.getMonitor() );
    if( this.request != null ) {
      if( this.manager.getSettings().isBuffered() ) {
        this.request = Requests.wrap( this.request );
      }

      this.sink.setSource( this.source );
      this.sink.setCallback( new RequestCallback( this ) );
    } else {
      // No request could be created, so the transfer runs directly.
      this.manager.transfer( target, control.getMonitor() );
    }
  }

  void begin() {
    super.begin();

    this.execute( new StartControl( this ) );
  }

  protected void release( TaskControl control ) {
    // In the direct-transfer branch request is null, so release submits nothing.
    if( this.sink != null && this.request != null ) {
      this.sink.submit( this.request );
    }
  }

  protected void finish() {
    super.finish();

    if( this.result != null && this.listener != null ) {
      this.listener.onResult( this.result );
    }

    if( this.doneListener != null ) {
      this.doneListener.run();
    }
  }
}
