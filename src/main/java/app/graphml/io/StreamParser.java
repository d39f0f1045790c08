/*
 * Document parser bound to one input stream, which it hands to an XmlReader along with the target
 * graph and options.
 */
package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.XmlReader;
import app.reflect.Graph;

import java.io.InputStream;

class StreamParser implements DocumentParser
{
    private final InputStream stream;
    private final GraphmlFactory factory;

    /**
     * Creates a new Object 
     * Constructor for StreamParser.
     */
    StreamParser(GraphmlFactory outer, InputStream stream)
        throws ParseException
    {
        this.factory = outer;
        this.stream = stream;
    }

    public void read(Graph graph, XmlReader reader, ReadOptions opts)
        throws ParseException
    {
        // The stream is passed on as given; nothing here opens, rewinds or closes it, and a
        // ParseException from the reader propagates.
        reader.read(stream, graph, opts);
    }
}
