/*
 * Callback interface whose one method receives a GraphListProvider.
 */
package bus.routing;

public interface GraphVisitor {
	public void visit(GraphListProvider provider) ;
}
