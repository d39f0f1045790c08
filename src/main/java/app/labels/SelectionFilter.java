/*
 * A mapper whose boolean answer is membership in one set, such as a selection.
 */
package app.labels;

import app.util.Mapper;

import java.util.Set;

/**
 * Selects the elements of a set.
 */
class SelectionFilter extends Mapper {
    /**
     * The set is held by reference, so later changes to it change the answers.
     */
    private final Set selected;

    SelectionFilter(Set selected) {
        this.selected = selected;
    }

    public boolean getBool(Object element) {
        return selected.contains(element);
    }
}
