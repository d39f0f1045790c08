package app.graph;

/**
 * A label model that places labels at node ports; its parameters are {@link PortLabelParameter}s.
 */
public class PortLabelModel {
    /**
     * The GraphML service classes, loaded by name when first needed.
     */
    static Class parsePropertiesClass;
    static Class nodeIdParserClass;
    static Class nodeIdWriterClass;

    private final double offset;
    private final boolean localCandidatesEnabled;

    public PortLabelModel(double offset, boolean localCandidatesEnabled) {
        this.offset = offset;
        this.localCandidatesEnabled = localCandidatesEnabled;
    }

    public double getOffset() {
        return offset;
    }

    public boolean isLocalCandidatesEnabled() {
        return localCandidatesEnabled;
    }

    static Class loadClass(String className) {
        return GraphLabel.loadClass(className);
    }

    static boolean isLabelParameter(Object parameter) {
        return parameter instanceof PortLabelParameter;
    }

    static PortLabelParameter toLabelParameter(Object parameter) {
        // Throws ClassCastException for anything else; check with isLabelParameter first.
        return (PortLabelParameter) parameter;
    }

    /**
     * The port of the realizer that the parameter's anchor refers to, else null.
     */
    static NodePort findPort(Item realizer, PortLabelParameter parameter) {
        Object anchor = parameter.anchor;
        // The anchor counts only if the realizer's createObject gives back that same port object,
        // compared by identity; any other anchor yields null.
        return anchor instanceof NodePort && realizer.createObject((NodePort) anchor) == anchor
                ? (NodePort) anchor : null;
    }
}
