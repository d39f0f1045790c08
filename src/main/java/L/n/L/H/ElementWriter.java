package L.n.L.H;

import app.graphml.io.output.SerializationCallback;

/**
 * Another name of {@link SerializationCallback}.
 */
public interface ElementWriter extends SerializationCallback {
}
