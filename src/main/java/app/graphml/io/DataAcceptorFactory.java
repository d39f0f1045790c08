/*
 * Supplies the data acceptor that receives parsed values for a parse entry.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.reflect.DataAcceptor;

interface DataAcceptorFactory
{
    public DataAcceptor createAcceptor(ParseEntry entry);
}
