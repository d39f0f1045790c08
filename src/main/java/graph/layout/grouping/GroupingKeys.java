package graph.layout.grouping;

import app.layout.grouping.GroupKeys;

/**
 * Another name of {@link GroupKeys}.
 */
public class GroupingKeys extends GroupKeys {
    public static final Object NODE_INSETS_KEY = INSETS_KEY;
}
