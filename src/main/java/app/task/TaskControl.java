package app.task;

/**
 * What a task runs under: the monitor its work reports to.
 */
public interface TaskControl {
    /**
     * The monitor is typed as Object, so callers cast it to what they expect.
     */
    Object getMonitor();
}
