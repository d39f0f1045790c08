package app.graphml.io;

import app.graphml.io.input.ParseException;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.XmlReader;
import app.reflect.DataHandler;

interface DocumentParser
{
    /**
     * Passes the handler and options unchanged to the reader.
     */
    public void read(DataHandler handler, XmlReader reader, ReadOptions opts)
        throws ParseException;
}
