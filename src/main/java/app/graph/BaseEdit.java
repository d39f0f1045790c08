/*
 * Base for graph edits whose execute does nothing; subclasses supply only undo and redo.
 */
package app.graph;

import app.reflect.Edit;

abstract class BaseEdit implements Edit {

    public void execute() {}
}
