/*
 * Makes the value parser used to read a given parse entry's data.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;
import app.graphml.io.input.ValueParser;

interface InputHandlerFactory
{
    public ValueParser createInputHandler(ParseEntry entry);
}
