package app.io.graphml.output;

/**
 * Another name of {@link L.n.L.H.WriteElement}, whose object is the item.
 */
public class WriteContext extends L.n.L.H.WriteElement {
    public WriteContext(L.n.L.H.WriteContext context, Object object) {
        super(context, object);
    }

    public Object getObject() {
        return getItem();
    }
}
