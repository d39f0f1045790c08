package L.select;

/**
 * Decides which graph objects count as selected.
 */
public interface SelectionFilter {
    /**
     * Returns true when this filter counts the object as selected.
     */
    boolean isSelectedFor(Object obj);
}
