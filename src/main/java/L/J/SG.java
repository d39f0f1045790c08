package L.J;

import app.layout.EdgeLabel;

/**
 * An {@link EdgeLabel} as the bus routing reads it: only as a key of its data.
 */
public interface SG extends EdgeLabel {
}
