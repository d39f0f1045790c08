package app.graph;

import javax.swing.Timer;

// Delays matching selection events by restarting a non-repeating Swing timer
// for each one.
class SelectionDebouncer implements GraphObserver {
  private final SelectionController owner;
  private final Timer timer;
  /**
   * Latest matching event; each new one overwrites the last, so only the final event of a burst is
   * kept.
   */
  private GraphEditEvent selection;

  SelectionDebouncer(SelectionController owner) {
    this.owner = owner;
    // The delay is read once here, so later changes to the owner's delay do not affect this timer.
    this.timer = new Timer( owner.getSelectionDelay(), new SelectionTimerAction( this ) );
    // Non-repeating, so the action fires once after the last restart, not periodically.
    this.timer.setRepeats( false );
  }

  public void onGraph2DSelectionEvent( GraphEditEvent e ) {
    // Only events of the owner's graph that fit its current selection mode count.
    if( e.getGraph() == this.owner.getGraph() &&
        ( ( e.isNode() && this.owner.getSelectionMode() == 1 ) ||
          ( e.isEdge() && this.owner.getSelectionMode() == 2 ) ) ) {
      // Store the latest event and (re)start the timer.
      this.selection = e;
      this.timer.restart();
    }
  }
}
