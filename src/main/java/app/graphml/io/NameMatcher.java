/*
 * Accepts an entry when its definition passes GraphmlFactory.matchesName for the stored name.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;

class NameMatcher implements RecordPredicate {
	private final String name;
	NameMatcher(String name) {
		this.name = name;
	}

	public boolean matches(ParseEntry entry) {
		return GraphmlFactory.matchesName(entry.getDefinition(), name);
	}
}
