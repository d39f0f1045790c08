/*
 * Selection filter whose isSelectedFor answers false for every object, null included.
 */
package app.graph;

class NullFilter implements L.select.SelectionFilter {
    private final FilterHost owner;

    NullFilter(FilterHost owner) {
        this.owner = owner;
    }

    public boolean isSelectedFor(Object obj) {
        return false;
    }
}
