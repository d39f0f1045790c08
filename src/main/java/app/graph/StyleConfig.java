/*
 * One-method callback that receives an item together with a graph mark.
 */
package app.graph;

public interface StyleConfig {
    void apply(Item item, GraphMark mark);
}
