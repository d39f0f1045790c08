package app.graphml.io;

import app.graphml.io.parse.ReadContext;

class NameMatcher implements RecordPredicate {
	private final String name;
	NameMatcher(String name) {
		this.name = name;
	}

	/**
	 * Checks the name only; scope is not considered.
	 */
	public boolean test(ReadContext abstractContext) {
		return GraphmlHandler.matchesName(abstractContext.getNode(), name);
	}
}
