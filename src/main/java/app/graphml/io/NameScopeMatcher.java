/*
 * Accepts an entry only when its definition matches both the stored name and the stored scope. The
 * scope test is skipped when the name does not match.
 */
package app.graphml.io;

import app.graphml.io.input.ParseEntry;

class NameScopeMatcher implements RecordPredicate {
	private final String name;
	private final GraphmlScope scope;
	NameScopeMatcher(String name, GraphmlScope scope) {
		this.name = name;
		this.scope = scope;
	}
	public boolean matches(ParseEntry entry) {
		return GraphmlFactory.matchesName(entry.getDefinition(), name)
				&& GraphmlFactory.matchesScope(entry.getDefinition(), scope);
	}
}
