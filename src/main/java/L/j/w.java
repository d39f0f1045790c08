package L.j;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * Another name of {@link Edge}, which implements it, under the short names the bus routing calls.
 */
public interface w extends f {
    default b L_4() {
        return ((Edge) this).source();
    }

    default b W_6() {
        return ((Edge) this).target();
    }

    default b W(b node) {
        return ((Edge) this).opposite((Node) node);
    }

    default d W_4() {
        return (d) ((Edge) this).getGraph();
    }
}
