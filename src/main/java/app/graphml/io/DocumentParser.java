package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.XmlReader;
import app.reflect.Graph;

interface DocumentParser
{
    /**
     * Passes the graph and options unchanged to the reader.
     */
    public void read(Graph graph, XmlReader reader, ReadOptions opts)
        throws ParseException;
}
