package app.graph;

/**
 * Node realizer that carries an object of the user's; copies share it.
 */
public abstract class DataNodeRealizer extends Item {
    private Object userData;

    public DataNodeRealizer() {
    }

    public DataNodeRealizer(Item r) {
        super(r);
        if (r instanceof DataNodeRealizer) {
            // The reference is shared, not copied, so changes to the object show in both
            // realizers.
            userData = ((DataNodeRealizer) r).getUserData();
        }
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
