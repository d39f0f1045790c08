/*
 * Maps an output graph element to the DataProvider that supplies its values.
 */
package app.graphml.io;

import app.graphml.io.output.GraphElement;
import app.reflect.DataProvider;

interface DataProviderSource {
	public DataProvider getDataProvider(GraphElement element);
}
