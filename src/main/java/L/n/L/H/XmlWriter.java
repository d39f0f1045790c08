package L.n.L.H;

import org.w3c.dom.Document;

/**
 * Another name of {@link app.io.graphml.output.XmlWriter}; the writer makes its XML writers of
 * this class.
 */
public class XmlWriter extends app.io.graphml.output.XmlWriter {
    public XmlWriter(Document document) {
        super(document);
    }
}
