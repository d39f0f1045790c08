package app.hierarchy.tree;

import app.reflect.Graph;

import java.util.EventObject;

/**
 * A change of a {@link HierarchyManager}'s tree. Kinds: 0 node inserted, 1 node removed (told
 * while it is still in place), 2 node changed, 4 node changed, told only to a suspended tree
 * model, 3 and 8 nodes moved (the subject is a {@link app.reflect.Layer} of them, the owner the
 * graph they left), 10 and 11 begin and end of a batch (no owner, no subject). The subject of the
 * others is the node and the owner its graph.
 */
public class ModelChange extends EventObject {
    /**
     * One of the kinds listed above. Kinds 10 and 11 come with a null owner and a null subject.
     */
    private final byte kind;
    private final Graph owner;
    private final Object subject;

    /**
     * The owner and the subject may be null, as they are for batch begin and end.
     */
    public ModelChange(HierarchyManager source, byte kind, Graph owner, Object subject) {
        super(source);
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    public byte getKind() {
        return kind;
    }

    public Graph getOwner() {
        return owner;
    }

    public Object getSubject() {
        return subject;
    }
}
