/*
 * An empty public class with only a no-argument constructor.
 */
package app.graph;

public class PlainHolder {

    public PlainHolder() {
    }
}
