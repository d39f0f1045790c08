package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.XmlReader;
import app.reflect.Graph;

interface DocumentParser
{
    /**
     * Passes the handler and options unchanged to the reader.
     */
    public void read(Graph handler, XmlReader reader, ReadOptions opts)
        throws ParseException;
}
