/*
 * Orders objects by descending integer priority read from the provider, so higher priorities sort
 * first.
 */
package app.labels;

import app.reflect.DataProvider;
import util.SortUtil;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    private final DataProvider priority;
    
    PriorityComparator(DataProvider priority) {
        this.priority = priority;
    }
    
    public int compare(Object o1, Object o2) {
        return -SortUtil.compare(priority.getInt(o1), priority.getInt(o2));
    }
}
