package app.io.graphml.input;

/**
 * Another name of {@link L.n.L.W.ParseElement}.
 */
public class ReadContext extends L.n.L.W.ParseElement {
    public ReadContext(L.n.L.W.ParseContext context, org.w3c.dom.Node node) {
        super(context, node);
    }

    public void add(Object result) {
        addResult(result);
    }
}
