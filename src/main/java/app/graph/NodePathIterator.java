/*
 * PathIterator over a singly linked chain of PathNode segments: each step follows next, and
 * iteration is done once the chain reaches null. The winding rule is fixed at construction.
 */
package app.graph;

import java.awt.geom.PathIterator;

final class NodePathIterator implements PathIterator {

	NodePathIterator(PathNode path, int rule) {
        this.windingRule = rule;
        this.path = path;
    }

    /**
     * Must not be called once isDone is true, since path is then null and the call would throw a
     * NullPointerException.
     */
    public int currentSegment(float[] coords) {
        return path.currentSegment(coords);
    }

    public int currentSegment(double[] coords) {
        return path.currentSegment(coords);
    }

    public int getWindingRule() {
        return windingRule;
    }

    public boolean isDone() {
        return path == null;
    }

    public void next() {
        path = path.next;
    }
    
    private final int windingRule;
    private PathNode path;
    }
