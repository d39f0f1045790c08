package app.graphml.io;

import app.graphml.io.output.WriteContext;
import app.graphml.io.input.ParseContext;

/**
 * Resolves strings parsed from a graphml document during a read and writes
 * strings in serialized graphs.
 */
public interface StringResolver {
	/**
	 * One overload serves writing and the other parsing, chosen by the context type.
	 */
	public String resolve(String stringValue, WriteContext context);

	public String resolve(String stringValue, ParseContext parseContext);
}
