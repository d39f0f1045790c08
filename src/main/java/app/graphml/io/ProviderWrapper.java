/*
 * Returns the DataProvider given at construction for every graph element; the element argument is
 * never consulted.
 */
package app.graphml.io;

import app.graphml.io.output.GraphElement;
import app.reflect.DataProvider;

class ProviderWrapper implements DataProviderSource {
	private final DataProvider dataProvider;
	ProviderWrapper(DataProvider dataProvider) {
		this.dataProvider = dataProvider;
	}

	public DataProvider getDataProvider(GraphElement element) {
		return dataProvider;
	}
}
