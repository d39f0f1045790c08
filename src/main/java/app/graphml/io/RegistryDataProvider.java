/*
 * Finds the provider at call time by asking the element's own graph for the DataProvider
 * registered under the stored tag.
 */
package app.graphml.io;

import app.graphml.io.output.GraphElement;
import app.reflect.DataProvider;

class RegistryDataProvider implements DataProviderSource {
	private final Object registryTag;
	RegistryDataProvider(Object registryTag) {
		this.registryTag = registryTag;
	}
	public DataProvider getDataProvider(GraphElement element) {
		return element.getGraph().getDataProvider(registryTag);
	}
}
