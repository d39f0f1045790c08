package L.n.L.W;

import app.graphml.io.input.DeserializationCallback;

/**
 * Another name of {@link DeserializationCallback}.
 */
public interface ElementReader extends DeserializationCallback {
}
