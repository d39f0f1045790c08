package app.graphml.io;

import app.graphml.io.parse.ReadContext;

class NameScopeMatcher implements RecordPredicate {
	private final String name;
	private final GraphmlScope scope;
	NameScopeMatcher(String name, GraphmlScope scope) {
		this.name = name;
		this.scope = scope;
	}
	/**
	 * Both name and scope must match. The scope is checked only after the name matches.
	 */
	public boolean test(ReadContext context) {
		return GraphmlHandler.matchesName(context.getNode(), name)
				&& GraphmlHandler.matchesScope(context.getNode(), scope);
	}
}
