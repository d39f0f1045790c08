package app.graphml.io.input;

/**
 * Offered each key definition of a read, in order; it installs the parsers for the key's data.
 */
public interface RecordHandler {
    /**
     * Called once per key. An entry left without parsers makes the reader ignore that key's data
     * and default.
     */
    void process(ParseEntry entry) throws ParseException;
}
