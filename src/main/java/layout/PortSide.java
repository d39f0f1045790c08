package layout;

import app.layout.PortConstraint;

/**
 * Another name of {@link PortConstraint}, through which the hierarchic layout reads the
 * constraints of edges.
 */
public class PortSide extends PortConstraint {
    private PortSide() {
        super((byte) 0, false);
    }
}
