package app.task;

/**
 * What a task runs in: it gives the collaborators a task asks for by type, or null.
 */
public interface TaskHandler {
    /**
     * Callers must handle null, because a type may have no collaborator.
     */
    Object get(Class type);
}
